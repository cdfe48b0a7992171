/*
 * Starts a coroutine in the view model's scope that reloads history with forceRefresh whenever the
 * storage manager emits a history-changed event, logging the reported file path first.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import kotlinx.coroutines.launch

// ========================================
// 監聽歷史變更事件
// ========================================

private fun HistoryViewModel.observeHistoryChanges() {
    viewModelScope.launch {
        storageManager.historyChangedEvent.collect { filePath ->
            Logger.event("SHARE_RECEIVED", "History changed event received: $filePath")
            loadHistory(forceRefresh = true)
        }
    }
}
