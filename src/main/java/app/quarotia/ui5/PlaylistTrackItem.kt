/*
 * Wraps one playlist row in a swipeable container and passes its data on to PlaylistSongsContent2.
 * From the shared drag state it decides whether this particular row shows drag mode or a drag
 * handle. A swipe is reported back through data.onSwipe with the current ActionState.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun ReorderableCollectionItemScope.PlaylistTrackItem(
    isDragging: Boolean,
    dragEnabled: Boolean,
    pl: Playlist,
    ix: Int,
    data: FilterUpdater,
    state: ActionState,
    dragging: Boolean,
    pid: String?,
    arg: Int?,
    reordering: Boolean,
    dokay: MutableState<Boolean>,
    item: Music,
    tags: List<String>,
    scope: CoroutineScope,
    playlistVm: PlaylistViewModel2,
    navCtl: NavController,
    nextPlaylistToDelete: String?,
    containerWidth: MutableState<Float>,
) {
    // Drag states only apply to this playlist's item at the active index
    val isDragDropModeActive = dragEnabled && dragging && pid == pl.id && arg == ix
    // The handle depends on reordering, while drag mode depends on dragging. Both require pid to
    // equal this playlist's id and arg to equal this row's index, so only that one row is
    // affected.
    val showDragHandle = dragEnabled && reordering && pid == pl.id && arg == ix
    // Swiping is disabled while dokay is true. The child receives the same MutableState as
    // reorderState, so it reads the value this gate uses.
    val canDrag = !dokay.value
    SwipeableItem(
        enabled = canDrag,
        onSwipe = { data.onSwipe(state) },
    ) {
        PlaylistSongsContent2(
            isDragging = isDragging,
            track = item,
            dragActive = isDragDropModeActive,
            showHandle = showDragHandle,
            playlist = pl,
            index = ix,
            menuAction = data,
            dragAction = state,
            tags = tags,
            itemScope = this@PlaylistTrackItem,
            scope = scope,
            reorderState = dokay,
            playlistVm = playlistVm,
            navCtl = navCtl,
            selectedItem = nextPlaylistToDelete,
            itemState = containerWidth,
        )
    }
}
