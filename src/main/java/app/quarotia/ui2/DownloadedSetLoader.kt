/*
 * Loads a string set through UnreadableFilesLoader on the IO dispatcher and writes it into a
 * Compose state on the caller's dispatcher. If the coroutine is cancelled during loading, the
 * state keeps its old value.
 */
package app.quarotia.ui2

import androidx.compose.runtime.MutableState
import app.quarotia.services.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadedSetLoader(
    private val storageManager: StorageManager,
    private val resultState: MutableState<Set<String>>
) {
    
    /**
     * 在 IO 執行緒載入集合並寫入狀態
     */
    suspend fun load() {
        val result = withContext(Dispatchers.IO) {
            UnreadableFilesLoader(storageManager)
        }
        resultState.value = result
    }
}
