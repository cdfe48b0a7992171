package app.quarotia.viewmodels

import app.quarotia.services.DebugReportAPI
import app.quarotia.services.DebugReportException
import app.quarotia.services.DebugReportFailureReason
import app.quarotia.services.Logger

/**
 * 傳送除錯日誌。成功時記錄回傳值並重啟 cooldown 計時；
 * 失敗時依失敗原因設定訊息、重啟 cooldown 計時，並重新載入最近 200 條日誌。
 */
internal suspend fun DebugReportViewModel.sendDebugReport(report: String) {
    DebugReportAPI.send(report = report).fold(
        onSuccess = { result ->
            sentResultState.value = result
            restartCooldownTimer()
        },
        onFailure = { exception ->
            Logger.error("除錯日誌傳送失敗", "LogsVM", exception)
            cooldownState.value = true
            val message: String = when ((exception as? DebugReportException)?.reason) {
                DebugReportFailureReason.NetworkFailure -> "Please check your connection and try again."
                DebugReportFailureReason.InvalidData -> "The report service returned an error. Please try again later."
                DebugReportFailureReason.InvalidResponse -> "The report service returned an invalid response."
                null -> "The report service returned an error. Please try again later."
            }
            resultState.value = message
            restartCooldownTimer()
            val recentLogs = Logger.getRecentLogs(limit = 200)
            recentLogsState.value = recentLogs
        },
    )
    // Cleared after either branch, so the send state ends even on failure.
    isSendingState.value = false
}
