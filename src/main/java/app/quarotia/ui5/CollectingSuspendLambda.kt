/*
 * Pointer-input block that waits for gestures and calls callback only on a long press; plain taps
 * do nothing.
 */
package app.quarotia.ui5

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectingSuspendLambda(
    val callback: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onLongPress = { callback() })
    }
}
