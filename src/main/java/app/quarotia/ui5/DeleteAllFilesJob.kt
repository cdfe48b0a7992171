/*
 * Deletes every file in manager.files one at a time, then refreshes player commands and reloads
 * the file list. Each deletion runs on Dispatchers.IO. A successful deletion also clears localPath
 * on the file's music record, so that record no longer points at a removed file. Success and
 * failure counts are logged at the end.
 */
package app.quarotia.ui5

import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes every downloaded file in the library, logging progress. */
class DeleteAllFilesJob(val manager: LibraryViewModel) {
    /** Deletes all files, clears the local path of each deleted song and logs the success and failure counts. */
    suspend operator fun invoke() {
        val files = manager.musicDirState
        try {
            Logger.info(
                "\ud83d\uddd1\ufe0f FileManager: \u958b\u59cb\u522a\u9664\u6240\u6709\u6a94\u6848 (\u5171 " +
                    files.value.size + " \u500b)"
            )
            var successCount = 0
            var failureCount = 0
            // files.value is read again here, so the loop works on the list as it stands when the
            // loop starts. A per-file exception is logged and counted as a failure, and the loop
            // moves on to the next file.
            for (file in files.value) {
                try {
                    val deleted = withContext(Dispatchers.IO, ResolveSelectionJob(manager, file, null) as suspend CoroutineScope.() -> Boolean)
                    if (deleted) {
                        successCount++
                        val music = file.associatedMusic
                        // A deleted file with no music entry still counts as a success but updates
                        // no record.
                        if (music != null) {
                            manager.songRepository.updateMusic(music.copy(localPath = null))
                        }
                    } else {
                        failureCount++
                    }
                } catch (e: Exception) {
                    Logger.error("\u522a\u9664\u6a94\u6848\u5931\u6557: " + file.filename + " - " + e)
                    failureCount++
                }
            }
            // The refresh and reload run once after the loop, even when every deletion failed.
            PlayerService.requestCommandRefresh()
            manager.exportLibrary()
            Logger.info(
                "\ud83d\uddd1\ufe0f FileManager: \u522a\u9664\u5b8c\u6210\uff0c\u6210\u529f: " +
                    successCount + ", \u5931\u6557: " + failureCount
            )
        } catch (e: Exception) {
            // Catches failures outside the per-file handling, such as in the logging, refresh or
            // reload steps, and logs them instead of passing them to the caller.
            Logger.error("\u522a\u9664\u5168\u90e8\u6a94\u6848\u5931\u6557", "FileMgr", e)
        }
    }
}
