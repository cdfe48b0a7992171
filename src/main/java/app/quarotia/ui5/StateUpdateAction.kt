/*
 * Runs as a suspend callback that takes two o_2 items, stores them in fields, and rewrites the
 * PlaylistRowsState holder through AppIcons.moveTrack using both items' k values.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import t.o_2

// 以兩個項目的 key 更新清單狀態；variant 1 只在兩個 key 都是 Long 時更新。
private class StateUpdateAction(
    private val variant: Int,
    private val stateHolder: MutableState<PlaylistRowsState>,
) {
    private lateinit var firstSource: o_2
    private lateinit var secondSource: o_2

    /**
     * The result always comes from passing the current state, its trackIds and both k values to
     * AppIcons.moveTrack, and replaces the held state; the scope argument is not read.
     */
    suspend operator fun invoke(scope: CoroutineScope, first: o_2, second: o_2) {
        firstSource = first
        secondSource = second
        when (variant) {
            0 -> {
                val current = stateHolder.value
                stateHolder.value = AppIcons.moveTrack(current, current.trackIds, firstSource.k, secondSource.k)
            }
            else -> if (firstSource.k is Long && secondSource.k is Long) {
                val current = stateHolder.value
                stateHolder.value = AppIcons.moveTrack(current, current.trackIds, firstSource.k, secondSource.k)
            }
        }
    }
}
