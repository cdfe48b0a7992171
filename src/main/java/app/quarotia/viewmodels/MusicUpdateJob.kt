/*
 * Writes an edited music on the IO dispatcher, then updates the view model's cached map, index and
 * refresh stream. Any failure becomes the view model's errorMessage and is logged instead of
 * propagating.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.models.Music
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update job invoked through the viewModel; reports failures through its error message.
 */
class MusicUpdateJob(
    private val music: Music,
    private val musicVm: MusicViewModel,
) {
    suspend fun run() {
        try {
            Logger.info("更新音樂: ${music.title}")
            @Suppress("UNCHECKED_CAST")
            val updated = withContext(Dispatchers.IO, UpdateMusicAction(null, music, musicVm) as suspend CoroutineScope.() -> Boolean)
            // A false result is turned into an exception so it takes the same error path as a
            // thrown failure.
            if (!updated) {
                throw IllegalStateException("找不到音樂 ${music.id}")
            }
            // The cache changes only after the write succeeds, and the index is rebuilt after the
            // map so it sees the new music.
            musicVm.musicById[music.id] = music
            musicVm.rebuildIndex()
            musicVm._libraryEvents.emit(Unit)
            Logger.success("音樂已更新: ${music.title}")
        } catch (e: Exception) {
            // Without an app context, the message falls back to the untranslated text.
            val context = ActivityResultHelper.appContext
            musicVm._errorMessage.value =
                "${if (context != null) StringResources.localize(context, "Failed to update music") else "Failed to update music"}: ${e.message}"
            Logger.error("更新音樂失敗", "MusicVM", e)
        }
    }
}
