package app.quarotia.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.quarotia.actions.SearchBarContent
import app.ui.ActionDispatcher

// Handles horizontal drags: the drag callback updates the state, and releasing the drag acts on it.
suspend fun launchMusicFlowCoroutine(
    scope: PointerInputScope,
    viewModel: v1.B_2,
    state: MutableState<Any>
) {
    // Suspends until this pointer-input coroutine is cancelled, handling one drag after another.
    scope.detectHorizontalDragGestures(
        onDragEnd = ActionDispatcher(viewModel, state, 18),
        onHorizontalDrag = SearchBarContent(state, 10)
    )
}
