/*
 * Moves the item held in state one step back for branch 0, or one step forward for any other
 * branch, within items.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ValueStepLambda(
    val items: List<MusicListItem>,
    val state: MutableState<MusicListItem>,
    val branch: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // This local shadows the field, so both branches read and write through the same
        // reference.
        var state: MutableState<MusicListItem>
        when (branch) {
            0 -> {
                state = this.state
                // restoreSelection first matches the current value against items, then
                // shiftSelection steps it by -1. A null result leaves state unchanged.
                LibraryStateReducers.shiftSelection(items, LibraryStateReducers.restoreSelection(state.value, items), -1)?.let {
                    state.value = it
                }
                return Unit
            }

            else -> {
                state = this.state
                // This is the same as branch 0 but steps by +1. At either end, when shiftSelection
                // returns null, the selection stays where it is.
                LibraryStateReducers.shiftSelection(items, LibraryStateReducers.restoreSelection(state.value, items), 1)?.let {
                    state.value = it
                }
                return Unit
            }
        }
    }
}
