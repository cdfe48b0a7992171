/*
 * Runs in a coroutine after the list changes: it stores the current size in countState and, if the
 * list grew or no size was stored yet, waits 100 ms and launches ScrollToListEnd on scope.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PollingTask(
    val items: List<*>,
    val scope: c4.e_2,
    val countState: MutableState<Int?>,
    val listener: t.w_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val newCount = items.size
        val previous = countState.value
        // A null previous count, as on the first run, counts as growth.
        val hasNewItems = previous == null || newCount > previous
        countState.value = items.size
        if (!hasNewItems) {
            return
        }
        delay(100)
        // Scroll only when the list grew and has something to show
        if (items.isNotEmpty()) {
            scope.launch(block = ScrollToListEnd(listener, items))
        }
    }
}
