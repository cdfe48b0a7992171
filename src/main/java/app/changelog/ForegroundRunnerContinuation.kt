/*
 * The job that runs while the app is resumed: it marks the app as in the foreground, then replays
 * the reply notifications still shown, checks the tickets for unread replies and waits an hour,
 * over and over until the lifecycle drops below RESUMED and cancels it.
 */
package app.changelog

import app.quarotia.services.TixForeground
import kotlinx.coroutines.CoroutineScope

class ForegroundRunnerContinuation(
    private val replay: () -> Any?,
    private val unreadCheck: suspend () -> Unit,
    private val delay: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TixForeground.INSTANCE.resumed = true
        try {
            while (true) {
                replay()
                unreadCheck()
                delay()
            }
        } finally {
            TixForeground.INSTANCE.resumed = false
        }
    }
}
