/*
 * Provides shared no-argument callbacks selected by kind: a no-op returning Unit, a provider
 * returning false, a zero Dp, and a replay of the active reply notification using
 * the application context.
 */
package app.changelog

import androidx.compose.ui.unit.Dp
import app.quarotia.QuarotiaApplication
import app.quarotia.services.TixReplyNotification
import kotlin.jvm.internal.Lambda

class NotificationReplayLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {

    companion object {
        val NOOP_ACTION = NotificationReplayLambda(0, 0)
        val FALSE_PROVIDER = NotificationReplayLambda(0, 1)
        val NEW_SCOPE = NotificationReplayLambda(0, 2)
        val REPLAY_NOTIFICATION = NotificationReplayLambda(0, 3)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> false
        2 -> Dp(0f)
        else -> {
            TixReplyNotification.replayActive(QuarotiaApplication.instance.applicationContext)
            Unit
        }
    }
}
