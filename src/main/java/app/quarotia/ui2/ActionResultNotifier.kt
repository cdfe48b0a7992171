/*
 * Runs RepairMetadataCoroutine off the main thread, stores the string set it returns in a Compose
 * state, and then shows one of two fixed Toast messages depending on whether the returned Result
 * failed. No details from the result appear in the Toast.
 */
package app.quarotia.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class ActionResultNotifier(
    private val context: Context,
    private val successMessage: String,
    private val failureMessage: String,
    private val storageManager: StorageManager,
    private val repository: MusicViewModel,
    private val resultState: MutableState<Set<String>>
) {
    
    /**
     * 在背景執行操作，更新狀態並以 Toast 顯示結果
     */
    suspend fun execute() {
        // NonCancellable lets the IO work run to completion even if the calling coroutine is
        // cancelled while it is in progress.
        val (result, toastText) = withContext(NonCancellable + Dispatchers.IO) {
            RepairMetadataCoroutine(storageManager, repository)
        }
        resultState.value = toastText

        val finalMessage = if (result.isFailure) {
            failureMessage
        } else {
            successMessage
        }

        // Toast.makeText needs a thread with a Looper, so execute must be called from the main
        // thread.
        Toast.makeText(context, finalMessage, Toast.LENGTH_LONG).show()
    }
}
