/*
 * Holds the arguments of ResultKt.MusicSelectAction and calls it again on each invocation, ORing 1
 * into the saved flags so the call is forced to run rather than skipped.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.quarotia.concurrency.ResultKt

/** Restartable composable lambda for [ResultKt.MusicSelectAction]. */
class BoolStateLambda(
    val isLoading: Boolean,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val onClick: Function1<*, *>,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(flags or 1)
        ResultKt.MusicSelectAction(isLoading, isSelected, isVisible, onClick, p1, changed)
    }
}
