/*
 * Waits delayMillis and then runs action, but only for a non-null message and a positive delay.
 */
package actions

suspend fun delayedAction(message: String?, delayMillis: Long, action: Function0<Unit>) {
    if (message != null && delayMillis > 0) {
        kotlinx.coroutines.delay(delayMillis)
        action()
    }
}
