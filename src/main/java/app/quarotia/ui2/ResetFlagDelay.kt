/*
 * Clears the given flag two seconds after execute starts. If the coroutine is cancelled during the
 * delay, the flag stays set.
 */
package app.quarotia.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResetFlagDelay(
    private val flagState: MutableState<Boolean>
) {
    
    /**
     * 執行延遲重置操作
     */
    suspend fun execute() {
        delay(2000L)
        flagState.value = false
    }
}
