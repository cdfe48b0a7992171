/*
 * Builds the content lambda for one reorderable playlist row. The row is a swipe-to-dismiss box
 * that can only be dismissed from end to start, and DismissConfirmLambda decides whether to accept
 * each dismiss for this music. Inside the box, ReorderItemContent draws the row with the
 * drag-handle modifier and an elevation of 8dp while dragging, or 0dp otherwise. The drag handle
 * and its press handler share dragState and dragTarget with the rest of the list, so a drag
 * started here updates state that other rows read.
 */
package app.quarotia.ui5

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.reorder.dragHandleModifier
import app.quarotia.swipe.DismissConfirmLambda
import app.quarotia.viewmodels.MusicViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope

// Row of a reorderable playlist; the drag handle is disabled while locked or while saving.
internal fun reorderablePlaylistItem(
    dragState: MutableState<DragState>,
    dragTarget: MutableState<Any?>,
    dragHandleState: I.D1_2,
    isLocked: MutableState<Boolean>,
    viewModel: MusicViewModel,
    music: Music,
    itemState: MutableState<Any?>,
    itemExtraState: MutableState<Any?>,
    navController: NavController,
    itemOverlayState: MutableState<Any?>,
): @Composable ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit = { isDragging ->
    val elevation = if (isDragging) 8.dp else 0.dp
    val enabled =
        !isLocked.value &&
            dragState.value.phase != DragPhase.SAVING
    val modifier =
        dragHandleModifier(
            enabled = enabled,
            onDragStarted =
                remember(dragState, dragTarget) {
                    // The handler is remembered with dragState and dragTarget as keys, so it is
                    // reused across recompositions and only rebuilt when those state holders are
                    // replaced.
                    PressDragHandler(dragState, dragTarget, 1)
                },
            handleState = dragHandleState,
        )
    val dismissState =
        rememberSwipeToDismissBoxState(
            confirmValueChange = DismissConfirmLambda(viewModel, music, 28),
        )
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = ReorderContent(dismissState, 0),
        enableDismissFromStartToEnd = false,
        content =
            ReorderItemContent(
                elevation,
                music,
                modifier,
                itemState,
                itemExtraState,
                viewModel,
                navController,
                itemOverlayState,
            ),
    )
}
