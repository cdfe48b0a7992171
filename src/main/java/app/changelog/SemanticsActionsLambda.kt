/*
 * Sets the custom accessibility actions on a semantics node from up to two optional callbacks,
 * each with its own label. A null callback is left out, so the list holds zero, one or two
 * entries, with the deny action first. Each action runs its callback and returns true to report it
 * as handled.
 */
package app.changelog

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import kotlin.jvm.internal.Lambda

class SemanticsActionsLambda(
    private val denyAction: (() -> Unit)?,
    private val permanentAction: (() -> Unit)?,
    private val denyLabel: String,
    private val permanentLabel: String,
    private val kind: Int,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                val actions = listOfNotNull(
                    denyAction?.let { action -> CustomAccessibilityAction(denyLabel) { action(); true } },
                    permanentAction?.let { action -> CustomAccessibilityAction(permanentLabel) { action(); true } },
                )
                // Assigning replaces any custom actions set earlier on this receiver.
                semantics.customActions = actions
            }
            else -> {
                val actions = listOfNotNull(
                    denyAction?.let { action -> CustomAccessibilityAction(denyLabel) { action(); true } },
                    permanentAction?.let { action -> CustomAccessibilityAction(permanentLabel) { action(); true } },
                )
                semantics.customActions = actions
            }
        }
    }
}
