/*
 * Saves a new title, category and tag list for one music. It compares them with the cached copy,
 * writes them on the IO dispatcher, then updates the cached map, index and refresh stream. Sharing
 * starts in a separate coroutine after the local save, so the caller does not wait for the server.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import app.quarotia.i18n.StringResources
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.diffFields

/**
 * Persists title/category/tag updates and broadcasts the change.
 * When sharing is requested, the edit is also suggested to the server.
 */
class MusicSaveJob(
    private val musicVm: MusicViewModel,
    private val musicId: String,
    private val title: String,
    private val category: String,
    private val tags: ArrayList<String>,
    private val share: Boolean,
) {
    suspend fun run() {
        try {
            // An unknown id is only logged and returns without setting errorMessage, unlike
            // failures inside the try.
            val currentMusic = musicVm.musicById[musicId] ?: run {
                Logger.error("更新失敗：找不到音樂 $musicId")
                return
            }

            // Computed from the cached values before they are replaced; a null result means
            // nothing is sent to the server.
            val syncTarget = diffFields(
                currentMusic.title,
                currentMusic.category,
                currentMusic.tags,
                title,
                category,
                tags,
            )
            val updatedMusic = currentMusic.copy(
                title = title,
                category = category,
                tags = tags,
            )
            @Suppress("UNCHECKED_CAST")
            val updated = withContext(
                Dispatchers.IO,
                UpdateMusicTagsAction(musicVm, musicId, title, category, tags, null) as suspend CoroutineScope.() -> Boolean,
            )
            if (!updated) {
                throw IllegalStateException("找不到音樂 $musicId")
            }
            // The cache is replaced only after updateMusicTags reports success.
            musicVm.musicById[musicId] = updatedMusic
            musicVm.rebuildIndex()
            Logger.info("更新音樂: $title (category: $category, share: $share)")
            musicVm._libraryEvents.emit(Unit)

            val serverId = currentMusic.serverId
            // Sharing needs the flag, a non-empty server id and at least one changed field.
            if (share && !serverId.isNullOrEmpty() && syncTarget != null) {
                // The coroutine is launched on the view model's scope, so run does not await it
                // and this catch does not see its failures.
                musicVm.viewModelScope.launch { ServerSyncJob(musicVm, serverId, syncTarget).run() }
            }
        } catch (e: Exception) {
            // Without an app context, the message falls back to the untranslated text.
            val context = ActivityResultHelper.appContext
            musicVm._errorMessage.value =
                "${if (context != null) StringResources.localize(context, "Failed to update music") else "Failed to update music"}: ${e.message}"
            Logger.error("更新音樂失敗", "MusicVM", e)
        }
    }
}
