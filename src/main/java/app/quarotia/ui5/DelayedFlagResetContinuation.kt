/*
 * Loads the list when the search view model has not searched yet, then, only if busyState is still
 * false, sets it, waits 350 ms, focuses the search field and shows the keyboard when there is one.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.quarotia.viewmodels.SearchViewModel
import kotlinx.coroutines.delay

internal class DelayedFlagResetContinuation(
    private val player: SearchViewModel,
    private val callback: FocusRequester,
    private val cleanup: SoftwareKeyboardController?,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!player.searching) player.reset()
        // A true flag skips the delay and both calls.
        if (busyState.value) return
        busyState.value = true
        delay(350)
        callback.requestFocus()
        cleanup?.show()
    }
}
