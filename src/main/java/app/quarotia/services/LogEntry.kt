/*
 * Holds one log record and renders it as a single line with formatted time, a level icon, tag and
 * message.
 */
package app.quarotia.services

/** A single log entry */
data class LogEntry(
    val level: LogLevel,
    val message: String,
    val tag: String,
    val timestamp: Long = System.currentTimeMillis(),
) {
    val formattedTime: String
        get() = Logger.formatTimestamp(timestamp)

    val levelIcon: String
        get() =
            when (level) {
                // The when covers every LogLevel, so a new level needs a branch here.
                LogLevel.DEBUG -> "🔍"
                LogLevel.INFO -> "ℹ️"
                LogLevel.WARNING -> "⚠️"
                LogLevel.ERROR -> "❌"
                LogLevel.SUCCESS -> "✅"
            }

    override fun toString(): String = "[$formattedTime] $levelIcon [$tag] $message"
}
