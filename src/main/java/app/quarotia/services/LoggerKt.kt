/*
 * Joins the last limit entries into newline-separated text, one line per entry.
 */
@file:JvmName("LoggerKt")

package app.quarotia.services

// Newest entries first.
fun formatRecentLogs(entries: List<LogEntry>, limit: Int = 200): String {
    return entries.takeLast(limit).asReversed().joinToString("\n") { it.toString() }
}
