/*
 * Polls the debug-report cooldown once a second and publishes the remaining seconds until they
 * reach zero. At zero it clears the report code, the send-failed flag and the pending message.
 */
package app.quarotia.viewmodels

import app.quarotia.services.DebugReportAPI
import kotlinx.coroutines.delay

// 每秒讀取冷卻剩餘秒數並更新；歸零時清除錯誤與狀態並停止。
internal class CooldownPoller(private val logsViewModel: LibraryViewModel) {

    suspend fun poll() {
        do {
            val remaining = DebugReportAPI.cooldownRemaining()
            logsViewModel.cooldownState.value = remaining
            // Only exactly zero ends the loop; any other value keeps it polling.
            if (remaining == 0) {
                logsViewModel.reportCodeState.value = null
                logsViewModel.sendFailedState.value = false
                logsViewModel.pendingMessageState.value = null
                return
            }
            delay(1000)
        } while (true)
    }
}
