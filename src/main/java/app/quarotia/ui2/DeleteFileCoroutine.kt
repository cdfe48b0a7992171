/*
 * Runs one file's removal on the IO dispatcher. On success it clears the linked music entry's
 * local path and reloads the file list. On a false result it only reloads.
 */
package app.quarotia.ui2

import app.quarotia.services.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFileCoroutine(manager: FileManagerViewModel, file: DownloadedFile) {
    try {
        val result = withContext(
            Dispatchers.IO,
            ControllerSyncCoroutine(manager, file)
        )
        // A false result logs nothing and leaves the music entry untouched.
        if (!result) {
            manager.loadFiles()
            return
        }
        Logger.info("\u522a\u9664\u6a94\u6848: ${file.filename}")

        val music = file.associatedMusic
        // The inner try logs a failed music update separately; loadFiles is then skipped.
        try {
            if (music != null) {
                // The music entry no longer points to a downloaded file
                val updatedMusic = music.copy(localFilePath = null)
                manager.musicRepository.updateMusic(updatedMusic)
                Logger.info("\u5df2\u66f4\u65b0\u97f3\u6a02\u4e0b\u8f09\u72c0\u614b: ${music.title}")
            }
            manager.loadFiles()
        } catch (e: Exception) {
            Logger.error("\u522a\u9664\u6a94\u6848\u5931\u6557", "FileMgr", e)
        }
    } catch (e: Exception) {
        Logger.error("\u522a\u9664\u6a94\u6848\u5931\u6557", "FileMgr", e)
    }
}
