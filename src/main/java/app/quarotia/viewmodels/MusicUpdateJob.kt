/*
 * Writes an edited music on the IO dispatcher, then updates the view model's cached map, index and
 * refresh stream. Any failure becomes the view model's errorMessage and is logged instead of
 * propagating.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import app.quarotia.services.Logger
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
            val updated = withContext(Dispatchers.IO) { updateMusic(music) }
            // A false result is turned into an exception so it takes the same error path as a
            // thrown failure.
            if (!updated) {
                throw IllegalStateException("找不到音樂 ${music.id}")
            }
            // The cache changes only after the write succeeds, and the index is rebuilt after the
            // map so it sees the new music.
            musicVm.musicById[music.id] = music
            musicVm.rebuildIndex()
            musicVm.refreshRequests.emit(Unit)
            Logger.success("音樂已更新: ${music.title}")
        } catch (e: Exception) {
            // Without an app context, the message falls back to the untranslated text.
            val context = appContext
            musicVm.errorMessage =
                "${if (context != null) getString(context, "Failed to update music") else "Failed to update music"}: ${e.message}"
            Logger.error("更新音樂失敗", tag = "MusicVM", throwable = e)
        }
    }
}
