/*
 * Removes one music entry from the repository and the view model's in-memory state. The stored
 * file is deleted only when no remaining entry shares its md5. Any exception is caught and shown
 * through errorMessage rather than thrown.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
import app.quarotia.models.Music
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMusicCoroutine(
    private val viewModel: MusicViewModel,
    private val music: Music
) {
    suspend fun run() {
        try {
            // The entry is read before it is removed, so its md5, file extension and id are still
            // available afterwards.
            val existing = viewModel.musicById[music.id]
            if (existing == null) {
                Logger.warning("找不到要刪除的音樂: ${music.id}")
                return
            }
            Logger.info("刪除音樂: ${music.title}")

            // A null result from the repository becomes an exception. This leaves the in-memory
            // state below untouched.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, DeleteMusicAction(null, music, viewModel) as suspend CoroutineScope.() -> Music?)
                ?: throw IllegalStateException("找不到音樂 ${music.id}")

            // Removal must come before the md5 check. Otherwise the deleted entry would count as
            // another reference to its own file.
            viewModel.musicById.remove(music.id)
            viewModel._musicIds.value = viewModel._musicIds.value.filterNot { it == music.id }
            viewModel.rebuildIndex()

            existing.md5?.let { md5 ->
                val hasOtherRefs = viewModel.musicById.values.any { it.md5 == md5 }
                if (hasOtherRefs) {
                    Logger.info("檔案保留（仍有其他引用）: $md5")
                } else {
                    viewModel.storageManager.deleteMusicFile(md5, existing.fileExtension ?: "mp3")
                    Logger.info("檔案已刪除（無其他引用）: $md5")
                }
            }

            PlayerService.requestCommandRefresh()
            viewModel._musicRemoved.emit(existing.id)
            viewModel._libraryEvents.emit(Unit)

            Logger.success("音樂已刪除: ${music.title}")
        } catch (e: Exception) {
            viewModel._errorMessage.value = (ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to delete music") } ?: "Failed to delete music") + ": ${e.message}"
            Logger.error("刪除音樂失敗", "MusicVM", e)
        }
    }
}
