/*
 * Passes the current item count of tracksState to trackRepository.f, so three items call f(3). An
 * empty list makes no call.
 */
package app.quarotia.ui2

import androidx.compose.runtime.MutableState

class TrackCountRefresher(
    private val trackRepository: t.u_2,
    private val tracksState: MutableState<List<*>>
) {
    
    /**
     * 列表非空時捲動到與項目數相同的位置
     */
    suspend fun refresh() {
        if (tracksState.value.isNotEmpty()) {
            val count = tracksState.value.size
            trackRepository.f(count)
        }
    }
}
