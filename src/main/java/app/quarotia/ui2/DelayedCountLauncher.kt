/*
 * After a 100 ms pause, launches trackRepository.f in the given scope with the list size plus two:
 * for example, 5 tracks call f(7). An empty list launches nothing.
 */
package app.quarotia.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedCountLauncher(
    private val tracks: List<*>,
    private val scope: CoroutineScope,
    private val trackRepository: t.u_2
) {
    
    /**
     * 延遲後啟動捲動
     */
    suspend fun execute() {
        delay(100L)
        if (tracks.isNotEmpty()) {
            scope.launch {
                trackRepository.f(tracks.size + 2)
            }
        }
    }
}
