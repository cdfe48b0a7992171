/*
 * Keeps an in-memory buffer of the most recent log entries and mirrors each one to Android logcat.
 * Every level method first records a LogEntry through _log, which appends and then trims from the
 * front. It then writes to logcat under the single app tag, putting the caller's tag in brackets
 * before the message when it differs. The entry list is the only shared state, and readers such as
 * getLogs, exportLogs and getRecentLogs only read it.
 */
package app.quarotia.services

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object Logger {
    /**
     * Upper bound on stored entries, and also the default count for exportRecentLogs.
     */
    const val LOG_LIMIT: Int = 200
    private val appTag: String = "Quarotia"
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()
    )

    /**
     * Copy-on-write list, so readers iterate a stable snapshot while other threads log; each add
     * or removal copies the backing array.
     */
    private val _logs: CopyOnWriteArrayList<LogEntry> =
        CopyOnWriteArrayList()


    private fun _log(
        level: LogLevel,
        message: String,
        tag: String
    ) {
        val entry: LogEntry = LogEntry(
            level = level,
            message = message,
            tag = tag,
        )
        _logs.add(entry)
        // Drops the oldest entries until at most LOG_LIMIT remain, so the 201st entry evicts the
        // first one.
        while (_logs.size > LOG_LIMIT) {
            _logs.removeAt(0)
        }
    }

    fun clearLogs() {
        _logs.clear()
    }

    fun debug(message: String, tag: String = appTag) {
        _log(LogLevel.DEBUG, message, tag)
        val displayed = if (tag != appTag) "[$tag] $message" else message
        Log.d(appTag, displayed)
    }

    fun error(message: String, tag: String = appTag, throwable: Throwable? = null) {
        val fullMessage: String = when {
            // Only the throwable's simple class name is kept, for example "Upload failed
            // (IOException)"; the stack trace is neither stored nor passed to logcat.
            throwable != null -> "$message (${throwable.javaClass.simpleName})"
            else -> message
        }
        _log(LogLevel.ERROR, fullMessage, tag)
        val displayed = if (tag != appTag) "[$tag] $fullMessage" else fullMessage
        Log.e(appTag, "❌ $displayed")
    }

    fun exportLogs(): String {
        return _logs.joinToString("\n") { it.toString() }
    }

    fun exportRecentLogs(limit: Int = LOG_LIMIT): String {
        return formatRecentLogs(_logs, limit)
    }

    fun formatTimestamp(timestamp: Long): String {
        // SimpleDateFormat is not thread-safe, so guard the instance.
        return synchronized(dateFormat) {
            dateFormat.format(Date(timestamp))
        }
    }

    fun getFCMRelatedLogs(): List<LogEntry> {
        return _logs.filter {
            it.message.contains("FCM", ignoreCase = true) ||
                it.message.contains("Push", ignoreCase = true) ||
                it.message.contains("Schedule", ignoreCase = true) ||
                it.tag.contains("FCM", ignoreCase = true)
        }
    }

    fun getLogs(): List<LogEntry> {
        return _logs.toList()
    }

    fun getLogsAsStrings(): List<String> {
        return _logs.map { it.toString() }
    }

    fun getRecentLogs(limit: Int = 50): List<LogEntry> {
        return _logs.takeLast(limit)
    }

    fun info(message: String, tag: String = appTag) {
        _log(LogLevel.INFO, message, tag)
        val displayed = if (tag != appTag) "[$tag] $message" else message
        Log.i(appTag, "ℹ️ $displayed")
    }

    fun success(message: String, tag: String = appTag) {
        _log(LogLevel.SUCCESS, message, tag)
        val displayed = if (tag != appTag) "[$tag] $message" else message
        Log.i(appTag, "✅ $displayed")
    }

    fun warning(message: String, tag: String = appTag) {
        _log(LogLevel.WARNING, message, tag)
        val displayed = if (tag != appTag) "[$tag] $message" else message
        Log.w(appTag, "⚠️ $displayed")
    }
}
