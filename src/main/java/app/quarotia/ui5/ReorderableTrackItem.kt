/*
 * Renders one playlist row as reorderable track content inside a removable item whose remove
 * action is bound to this row and the shared rows state.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.quarotia.models.Music
import app.quarotia.ui2.TrackItemContent
import sh.calvin.reorderable.ReorderableCollectionItemScope

class ReorderableTrackItem(val listState: MutableState<PlaylistRowsState>, val item: PlaylistRow, val music: Music, val index: Int) : Any() {
    @Composable
    fun renderItem(sc: ReorderableCollectionItemScope, selected: Boolean) {
        // Keyed on listState and item, so the callback is rebuilt only when either changes.
        val onRemove = remember(listState, item) { CounterStateLambda(item, listState, 0) }
        RemovableItem(true, onRemove) { TrackItemContent(sc, listState, selected, music, item, index) }
    }
}
