/*
 * Unlike historyTitleSync, this scrolls whenever an anchor is present, even if the list is already
 * there, and touches no title state.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/** Scrolls the list to the current anchor's position, if there is an anchor. */
internal suspend fun coroutineBlock(
    valueState: MutableState<HistoryBottomAnchor?>,
    listState: LazyListState,
) {
    val anchor = valueState.value
    if (anchor != null) listState.scrollToItem(anchor.layoutIndex)
}
