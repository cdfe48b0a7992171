/*
 * Builds the body lambda that a scaffold passes its inner padding to. The lambda applies that
 * padding to a full-size box, then shows either a placeholder or a scrolling column, based on
 * playlists alone, while the rows themselves come from order. Every state holder, the view model,
 * the reorder state and the navigation object are passed unchanged to playlistItems, so the rows
 * can open menus, sheets and dialogs or start drags without this function holding any state.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.quarotia.reorder.ListReorderState
import app.quarotia.theme.LocalLayoutConfig
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.widgets.ScrollbarLazyColumn

// Scaffold content: a placeholder when there is nothing to show, else the list padded for top spacing and the bottom bar
fun libraryListContent(
    playlists: List<*>,
    onEmptyAction: () -> Unit,
    bottomInset: Dp,
    listState: LazyListState,
    order: List<*>,
    actions: PlaylistActions,
    menuTarget: MutableState<*>,
    showMenu: MutableState<*>,
    renameTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    viewModel: MusicViewModel,
    reorderState: ListReorderState,
    dragFrom: MutableState<*>,
    dragTo: MutableState<*>,
    sheetState: I.D1_2,
    showSheet: MutableState<*>,
    editTarget: MutableState<*>,
    navController: x1.B_2
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        // Emptiness is judged on playlists, not on order, so a non-empty playlists with an empty
        // order shows a column with no rows.
        if (playlists.isEmpty()) {
            EmptyListMessage(onAction = { onEmptyAction() })
        } else {
            // This is read inside the composable lambda, so the top spacing follows whatever
            // layout configuration is provided at this point in the tree.
            val layoutConfig = LocalLayoutConfig.current
            ScrollbarLazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    top = if (layoutConfig.addTopSpacing) 8.dp else 0.dp,
                    bottom = ListBottomPadding + bottomInset
                )
            ) {
                playlistItems(
                    order,
                    actions,
                    menuTarget,
                    showMenu,
                    renameTarget,
                    deleteTarget,
                    viewModel,
                    reorderState,
                    dragFrom,
                    dragTo,
                    sheetState,
                    showSheet,
                    editTarget,
                    navController
                )
            }
        }
    }
}
