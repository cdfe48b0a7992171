/*
 * Waits one hour between two unread checks.
 */
package app.changelog

import kotlinx.coroutines.delay

class HourlyDelayContinuation : suspend () -> Unit {
    override suspend fun invoke() {
        delay(60 * 60 * 1000L)
    }
}
