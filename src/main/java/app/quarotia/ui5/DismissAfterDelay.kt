/*
 * Waits 2000 ms, then hides the flag; cancellation skips the hide.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DismissAfterDelay(visibleState:MutableState<Boolean>){
    delay(2000)
    visibleState.value = false
}
