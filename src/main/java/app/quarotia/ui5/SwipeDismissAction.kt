/*
 * Swipe and close handlers that end by calling o on the controller.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState

fun closeAndNavigateBack(navController: x1.B_2, visible: MutableState<Boolean>) {
    visible.value = false
    navController.o()
}

// Leaves only when dragged far enough, otherwise snaps back
fun exitLibraryOnSwipe(navController: x1.B_2, dragOffset: MutableState<Float>) {
    // The test is strictly greater, so an offset of exactly 150 resets to 0 instead of calling o.
    if (dragOffset.value > 150f) {
        navController.o()
    } else {
        dragOffset.value = 0f
    }
}
