/*
 * Forces a history reload on every event-bus emission, ignoring the event's content, for as long
 * as viewModelScope stays active.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// ========================================
// 監聽事件流並刷新歷史
// ========================================

private fun HistoryViewModel.observeEventBus() {
    viewModelScope.launch {
        eventBus.events.collect {
            loadHistory(forceRefresh = true)
        }
    }
}
