/*
 * Routes a message to the matching Logger call, always with the TixVM tag; any level other than
 * SUCCESS or ERROR is logged as info.
 */
package app.quarotia.viewmodels

import app.quarotia.services.LogLevel
import app.quarotia.services.Logger

/**
 * Small helper to route log messages to the Logger with the TixVM tag.
 */
object TixLogRouter : (LogLevel, String) -> Unit {
    override fun invoke(level: LogLevel, message: String) {
        when (level) {
            LogLevel.SUCCESS -> Logger.success(message, "TixVM")
            LogLevel.ERROR -> Logger.error(message, "TixVM")
            else -> Logger.info(message, "TixVM")
        }
    }
}
