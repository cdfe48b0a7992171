/*
 * Deletes a downloaded file on the IO dispatcher. On success it clears the linked music's
 * downloadId, asks the player service to refresh its commands and exports the library.
 */
package app.quarotia.ui5

import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteFileCoroutine(private val host: LibraryViewModel, private val target: DownloadedFile) {

    suspend fun run() {
        try {
            val success = withContext(Dispatchers.IO) {
                (ResolvePlaylistJob(host, target, null) as suspend CoroutineScope.() -> Boolean)(this)
            }
            // A failed delete still exports the library but skips the music update and the player
            // refresh.
            if (!success) {
                host.exportLibrary()
                return
            }
            Logger.info("刪除檔案: ${target.filename}")

            val music = target.associatedMusic
            if (music != null) {
                val updated = music.copy(localPath = null)
                val logRepo = host.songRepository
                // The update runs on the repository's own scope, so run does not wait for it.
                logRepo.viewModelScope.launch {
                    logRepo.updateMusic(updated)
                }
                Logger.info("已更新音樂下載狀態: ${music.title}")
            }

            PlayerService.Companion.requestCommandRefresh()
            host.exportLibrary()
        } catch (e: Exception) {
            Logger.error("刪除檔案失敗", "FileMgr", e)
        }
    }
}
