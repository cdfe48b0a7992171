/*
 * Resets the player when it is not searching, then, only if busyState is still false, sets it,
 * waits 350 ms and invokes callback and then the optional cleanup.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.viewmodels.SearchViewModel
import kotlinx.coroutines.delay

private class DelayedFlagResetContinuation(
    private val player: SearchViewModel,
    private val callback: c0.o_2,
    private val cleanup: x0.N0_2?,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!player.searching) player.reset()
        // A true flag skips the delay and both calls.
        if (busyState.value) return
        busyState.value = true
        delay(350)
        callback.b()
        cleanup?.b()
    }
}
