package androidx.compose.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 垂直捲動的 composed 本體：語意元素 → 可捲動手勢 → 捲動版面元素。
 */
fun verticalScrollComposed(
    state: ScrollState,
): @Composable Modifier.() -> Modifier = {
    ScrollSemanticsElement(state)
        .scrollable(
            state = state,
            orientation = Orientation.Vertical,
            enabled = true,
            flingBehavior = null,
            interactionSource = state.internalInteractionSource,
        )
        .then(ScrollingLayoutElement(state))
}
