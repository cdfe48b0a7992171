/*
 * Scans music files off the main thread and publishes the results to a LibraryViewModel. load runs
 * MusicFileScanCoroutine on Dispatchers.IO. Back on the caller's context, it stores the list and a
 * formatted total size, exports JSON and logs the file count. Any exception is logged and
 * swallowed, so state set before the failure stays.
 */
package app.quarotia.ui5

import app.quarotia.services.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileListLoader(private val viewModel: LibraryViewModel) {

    suspend fun load() {
        try {
            val files = withContext(Dispatchers.IO) {
                MusicFileScanCoroutine(viewModel).scan()
            }
            viewModel.musicDirState.value = files

            val totalSize = files.sumOf { it.size }
            viewModel.sizeState.value = LibraryViewModel.formatSize(totalSize)

            LibraryViewModel.exportJson(viewModel)

            Logger.info("檔案管理器：找到 ${files.size} 個檔案，總大小：${viewModel.sizeState.value}")
        } catch (e: Exception) {
            Logger.error("加載檔案列表失敗", "FileMgr", e)
        }
    }
}
