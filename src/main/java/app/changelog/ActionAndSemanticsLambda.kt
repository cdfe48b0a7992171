/*
 * Provides shared single-argument callbacks, one per companion instance, each chosen by index.
 * They log an update action, negate or pass through an integer, halve a number, or log a
 * notification-permission result. Two of them are semantics blocks: one does nothing and one gives
 * the node the Button role. AppUpdateHostFactory uses the first as its default onAction.
 */
package app.changelog

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.quarotia.services.Logger
import app.quarotia.services.UpdateAction
import kotlin.jvm.internal.Lambda

class ActionAndSemanticsLambda(
    arity: Int,
    private val index: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {
        val UNSUPPORTED_ACTION_LOGGER = ActionAndSemanticsLambda(1, 0)
        val NEGATIVE_FIRST = ActionAndSemanticsLambda(1, 1)
        val NEGATIVE_SECOND = ActionAndSemanticsLambda(1, 2)
        val IDENTITY_FIRST = ActionAndSemanticsLambda(1, 3)
        val IDENTITY_SECOND = ActionAndSemanticsLambda(1, 4)
        val SEMANTICS_EMPTY = ActionAndSemanticsLambda(1, 5)
        val HALF_FLOAT = ActionAndSemanticsLambda(1, 6)
        val PERMISSION_LOGGER = ActionAndSemanticsLambda(1, 7)
        val SEMANTICS_HIDE = ActionAndSemanticsLambda(1, 8)
    }

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val action = value as UpdateAction
                Logger.error("LocalAppUpdate 未提供，略過 $action", "AppUpdateHost")
                Unit
            }
            // Numbers are truncated toward zero before negation, so 12 gives -12 and 2.7 gives -2.
            1 -> -(value as Number).toInt()
            2 -> -(value as Number).toInt()
            3 -> (value as Number).toInt()
            4 -> (value as Number).toInt()
            5 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            // An input of 10 yields 5.0f.
            6 -> (value as Number).toFloat() * 0.5f
            7 -> {
                val granted = value as Boolean
                Logger.info("tix_notification_permission granted=$granted", "TixNotificationHost")
                Unit
            }
            else -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
        }
    }
}
