/*
 * Sends a debug report through DebugReportAPI and maps the Result into LibraryViewModel state. On
 * success it stores the returned code; on failure it sets a failed flag, a reason-specific message
 * and a fresh copy of the recent logs. Both branches call refresh.
 */
package app.quarotia.viewmodels

import app.quarotia.services.DebugReportAPI
import app.quarotia.services.DebugReportException
import app.quarotia.services.DebugReportFailureReason
import app.quarotia.services.Logger

/**
 * 傳送除錯日誌。成功時記錄回傳值並重啟 cooldown 計時；
 * 失敗時依失敗原因設定訊息、重啟 cooldown 計時，並重新載入最近 200 條日誌。
 */
internal suspend fun LibraryViewModel.sendDebugReport(report: String) {
    DebugReportAPI.send(report).fold(
        onSuccess = { result ->
            reportCodeState.value = result
            refresh()
        },
        onFailure = { exception ->
            Logger.error("除錯日誌傳送失敗", "LogsVM", exception)
            sendFailedState.value = true
            val message: String = when ((exception as? DebugReportException)?.reason) {
                // A failure that is not a DebugReportException gives a null reason and gets the
                // same text as a server error.
                DebugReportFailureReason.NETWORK -> "Please check your connection and try again."
                DebugReportFailureReason.SERVER -> "The report service returned an error. Please try again later."
                DebugReportFailureReason.INVALID_RESPONSE -> "The report service returned an invalid response."
                null -> "The report service returned an error. Please try again later."
            }
            pendingMessageState.value = message
            refresh()
            val recentLogs = Logger.getRecentLogs(limit = Logger.LOG_LIMIT)
            recentLogsState.value = recentLogs
        },
    )
    // This runs only after whichever fold branch was taken has finished.
    loadingState.value = false
}
