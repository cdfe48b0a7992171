/*
 * One music row of the library list that ResultListBuilder fills (SearchResultItemContent kind 1),
 * drawn inside its ReorderableItem: the track's MusicRow, dragged by a long press, with the
 * track's download error under it. The row has no options sheet, so handler, selection,
 * findMusicById and showItemOptions are not read here.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReorderableCollectionItemScope.MusicItemContent(
    selection: State<*>,
    inFlightIds: State<*>,
    handler: SheetState,
    findMusicById: State<*>,
    viewModel: MusicViewModel,
    musicItem: Music,
    downloadProgress: State<*>,
    downloadErrors: State<*>,
    navigator: NavController,
    showItemOptions: MutableState<*>,
) {
    // A track being fetched (its id in inFlightIds) shows an indeterminate start until its first
    // progress arrives.
    val progress = (downloadProgress.value as Map<*, *>)[musicItem.id] as Float?
        ?: if ((inFlightIds.value as Set<*>).contains(musicItem.id)) 0f else null
    Column {
        MusicRow(
            music = musicItem,
            downloadProgress = progress,
            primaryActionClick = MusicActionLambda(viewModel, musicItem, 1),
            secondaryActionClick = MusicActionLambda(viewModel, musicItem, 0),
            onOpenDetails = NavigateToMusicAction(navigator, musicItem, 0),
            modifier = Modifier.longPressDraggableHandle(),
        )
        ((downloadErrors.value as Map<*, *>)[musicItem.id] as String?)?.let { error ->
            LabelText.LabeledIconRow(error) { MusicActionLambda(viewModel, musicItem, 3)() }
        }
    }
}
