/*
 * Exception carrying a DebugReportFailureReason so callers can classify upload failures.
 */
package app.quarotia.services

class DebugReportException(
    val reason: DebugReportFailureReason,
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
