/*
 * Runs callback after delayMs; skipped when tag is null or delayMs ≤ 0.
 */
package app.changelog

import kotlinx.coroutines.delay

suspend fun DelayedInvokeContinuation(tag: String?, delayMs: Long, callback: () -> Unit) {
    if (tag == null) return
    if (delayMs > 0) {
        delay(delayMs)
        callback()
    }
}
