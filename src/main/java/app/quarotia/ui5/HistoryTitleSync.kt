/*
 * Keeps a stored anchor key in step with the list and scrolls only when that key changes, so
 * repeated calls with the same anchor leave the scroll position alone.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Stores the anchor's key in [titleState] and, when that key is new,
 * scrolls the list to the anchor's position.
 */
internal suspend fun historyTitleSync(
    source: HistoryBottomAnchor?,
    listState: LazyListState,
    titleState: MutableState<String?>,
) {
    val newTitleKey = source?.key
    // A null anchor clears the stored key but never scrolls.
    val shouldCorrect = newTitleKey != null && newTitleKey != titleState.value
    titleState.value = source?.key
    if (shouldCorrect && source != null) listState.scrollToItem(source.layoutIndex)
}
