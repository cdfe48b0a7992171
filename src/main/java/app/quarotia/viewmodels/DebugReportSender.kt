/*
 * Sends a debug report with the given description and updates the logs view model from the Result.
 * On success it stores the returned report code in reportCodeState and refreshes. On failure it
 * logs the error, sets sendFailedState, picks a message from the failure reason, refreshes, and
 * loads the last 200 log lines.
 */
package app.quarotia.viewmodels

import app.quarotia.services.DebugReportAPI
import app.quarotia.services.DebugReportException
import app.quarotia.services.DebugReportFailureReason
import app.quarotia.services.Logger

// 傳送除錯日誌：成功時記下回傳值並刷新；失敗時依原因顯示訊息，並附上最近的日誌。
internal class DebugReportSender(private val description: String, private val logsViewModel: LibraryViewModel) {

    suspend fun send() {
        DebugReportAPI.send(description).fold(
            onSuccess = { reportCode ->
                logsViewModel.reportCodeState.value = reportCode
                logsViewModel.refresh()
            },
            onFailure = { error ->
                Logger.error("除錯日誌傳送失敗", "LogsVM", error)
                logsViewModel.sendFailedState.value = true
                // 依失敗原因選擇訊息
                logsViewModel.pendingMessageState.value = when ((error as? DebugReportException)?.reason) {
                    // This case covers a failure that is not a DebugReportException or has no
                    // reason; reasons other than the two below fall to the same text through else.
                    null -> "The report service returned an error. Please try again later."
                    DebugReportFailureReason.NETWORK -> "Please check your connection and try again."
                    DebugReportFailureReason.INVALID_RESPONSE -> "The report service returned an invalid response."
                    else -> "The report service returned an error. Please try again later."
                }
                logsViewModel.refresh()
                logsViewModel.recentLogsState.value = Logger.getRecentLogs(Logger.LOG_LIMIT)
            },
        )
        // This runs after whichever fold branch has finished.
        logsViewModel.loadingState.value = false
    }
}
