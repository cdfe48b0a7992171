/*
 * Pointer input block that passes a drag-end action, built from the view model and load state, and
 * an n_2 drag handler to detectDragGestures, which keeps handling drags until the scope is
 * cancelled.
 */
package app.quarotia.ui5

import I.n_2
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import x1.B_2

class BackgroundLoadCoroutine(
        val viewModel: B_2,
        val loadState: MutableState<*>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val onDragEnd = DragEndAction(viewModel, loadState, 1)
        val onDrag = n_2(loadState, 12)
        scope.detectDragGestures(onDragEnd = onDragEnd, onDrag = onDrag)
    }
}
