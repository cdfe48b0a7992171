/*
 * On each schedule trigger (ScheduleManager's event), launches loadSchedules in viewModelScope.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import app.quarotia.services.ScheduleManager
import kotlinx.coroutines.launch

// 每次收到變更通知，就在 ViewModel 範圍內重新載入定時任務。
internal class ScheduleRefreshJob(private val viewModel: ScheduleViewModel) {
    suspend fun run() {
        ScheduleManager.getInstance(viewModel.getApplication()).scheduleTriggeredEvent.collect {
            // Launching instead of calling keeps the collector from waiting on a load, so loads
            // started by events close together can overlap.
            viewModel.viewModelScope.launch { viewModel.loadSchedules() }
        }
    }
}
