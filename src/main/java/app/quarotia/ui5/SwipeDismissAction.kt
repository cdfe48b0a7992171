/*
 * Swipe and close handlers that end by going back on the controller.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

fun closeAndNavigateBack(navController: NavController, visible: MutableState<Boolean>) {
    visible.value = false
    navController.popBackStack()
}

// Leaves only when dragged far enough, otherwise snaps back
fun exitLibraryOnSwipe(navController: NavController, dragOffset: MutableState<Float>) {
    // The test is strictly greater, so an offset of exactly 150 resets to 0 instead of going back.
    if (dragOffset.value > 150f) {
        navController.popBackStack()
    } else {
        dragOffset.value = 0f
    }
}
