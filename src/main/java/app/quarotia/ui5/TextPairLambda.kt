/*
 * Replays a text pair into one composable: kind 0 goes to ResultKt.ResultText, and any other kind
 * goes to UiComponents.DetailText.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.quarotia.concurrency.ResultKt

/** Restartable composable lambda passing two strings to the composable chosen by [kind]. */
class TextPairLambda(
    flags: Int,
    val kind: Int,
    val text: String,
    val description: String,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Passing 1 sets the force bit, so the target composable runs again instead of
                // skipping on unchanged arguments.
                val updated = updateChangedFlags(1)
                ResultKt.ResultText(text, description, p1, updated)
            }
            else -> {
                val updated = updateChangedFlags(1)
                UiComponents.DetailText(text, description, p1, updated)
            }
        }
    }
}
