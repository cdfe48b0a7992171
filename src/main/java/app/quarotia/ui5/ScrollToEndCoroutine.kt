/*
 * Suspends while the list animates its scroll toward index items.size + 2, two positions past the
 * item count.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToEnd(listState: LazyListState, items: List<*>) {
    listState.animateScrollToItem(items.size + 2)
}
