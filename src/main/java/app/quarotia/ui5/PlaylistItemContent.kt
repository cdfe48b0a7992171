/*
 * Renders one playlist entry as a PlaylistRow, with play, toggle, drag, remove and reorder
 * callbacks built from the playlist, the item's index and shared callback state. The move
 * callbacks are left out at the edges of the list.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2
import androidx.navigation.NavController

@Composable
internal fun PlaylistItemContent(
    music: Music, isFirst: Boolean, isLast: Boolean, playlist: Playlist,
    index: Int, callbacks: FilterUpdater, menuState: ActionState, items: List<*>,
    listState: Any, dialogState: LambdaDispatcher,
    expandedState: MutableState<Boolean>, viewModel: PlaylistViewModel2,
    dragState: NavController, title: String, selectedState: MutableState<*>
) {
    // The match is by position rather than by music, so the same track elsewhere in the list is
    // not marked.
    val isLastPlayed = playlist.lastPlayedIndex == index

    val isExpanded by expandedState

    PlaylistRow(
        music, isFirst, isLast, isLastPlayed, isExpanded,
        onPlay = PlaylistAction(viewModel, music, playlist, index, 0),
        onToggle = DefaultStateLambda(viewModel),
        onDragStart = PlaylistAction(dragState, music, playlist, index, 1),
        onRemove = remember(callbacks, menuState) { IndexedAction(callbacks, menuState, 1) },
        onMoveUp = if (index > 0) remember(callbacks, menuState) { IndexedAction(callbacks, menuState, 2) } else null,
        onMoveDown = if (index < (items.size - 1)) remember(callbacks, menuState) { IndexedAction(callbacks, menuState, 3) } else null,
        modifier = createFilterModifier(
            listState,
            FilterUpdater(0, selectedState, viewModel, title),
            dialogState
        )
    )
}
