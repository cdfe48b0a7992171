/*
 * Deletes every file in the view model's current list one at a time and counts successes and
 * failures. The Boolean result of each IO-dispatcher block decides the count. A success also
 * clears the linked music entry's local path. One failing file does not stop the loop. The list is
 * reloaded once at the end and the totals are logged.
 */
package app.quarotia.ui2

import app.quarotia.services.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteAllFilesCoroutine(viewModel: FileManagerViewModel) {
    val fileList = viewModel.fileListState
    var successCount = 0
    var failureCount = 0
    try {
        val size = fileList.value.size
        Logger.info("\ud83d\uddd1\ufe0f FileManager: \u958b\u59cb\u522a\u9664\u6240\u6709\u6a94\u6848 (\u5171 $size \u500b)")
        // Iterates the list value read here; an exception for one file is logged and counted, and
        // the loop moves on.
        for (file in fileList.value) {
            try {
                val result = withContext(Dispatchers.IO, ControllerRefreshCoroutine(viewModel, file))
                if (!result) {
                    failureCount++
                } else {
                    successCount++
                    // The music entry no longer points to a downloaded file
                    file.associatedMusic?.let { music ->
                        val updatedMusic = music.copy(localFilePath = null)
                        viewModel.musicRepository.updateMusic(updatedMusic)
                    }
                }
            } catch (e: Exception) {
                Logger.error("\u522a\u9664\u6a94\u6848\u5931\u6557: ${file.filename} - $e")
                failureCount++
            }
        }
        // Example: 5 files with 2 false results end with successCount 3 and failureCount 2, then a
        // single reload.
        viewModel.loadFiles()
        Logger.info("\ud83d\uddd1\ufe0f FileManager: \u522a\u9664\u5b8c\u6210\uff0c\u6210\u529f: $successCount, \u5931\u6557: $failureCount")
    } catch (e: Exception) {
        Logger.error("\u522a\u9664\u5168\u90e8\u6a94\u6848\u5931\u6557", "FileMgr", e)
    }
}
