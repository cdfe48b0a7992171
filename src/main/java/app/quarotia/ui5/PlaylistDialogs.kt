/*
 * Builds a screen for creating a playlist from a name, a description and an ordered list of
 * tracks. The user adds tracks through a picker dialog and reorders them by long-press dragging.
 * The selection holder is the single source of truth: the picker writes to it, the drag callback
 * replaces it through move, the list renders its trackIds, and the save action passes those same
 * ids to the playlist view model. The form fields live in saveable state, while the saving flag is
 * only remembered.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Shared spacing values for layouts in this package; spaceMedium pads the form edges, spaceSmall
 * separates its rows and spaceCompact pads each track row vertically.
 */
val spaceSmall = 8.dp
val spaceMedium = 16.dp
val spaceCompact = 12.dp
val spaceLarge = 24.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlaylistDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Both view models come from app-wide accessors that take the Application, and remember keeps
    // the same instances across recompositions.
    val playlistVm = remember { PlaylistViewModel2.getInstance(context.applicationContext as Application) }
    val musicVm = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    // The library is collected as Compose state, so a change to it recomposes this screen and
    // rebuilds musicById below.
    val musics by musicVm.musicIds.collectAsState()
    val nameState = rememberSaveable { mutableStateOf("") }
    // MusicSelectionSaver lets the ordered selection be restored along with the name and
    // description text.
    val selectionState = rememberSaveable(stateSaver = MusicSelectionSaver) { mutableStateOf(PlaylistRowsState(emptyList(), 0, false)) }
    val showPickerState = rememberSaveable { mutableStateOf(false) }
    val descriptionState = rememberSaveable { mutableStateOf("") }
    // This flag uses plain remember rather than rememberSaveable, so it resets if the screen is
    // recreated, and that re-enables the save button.
    val savingState = remember { mutableStateOf(false) }
    // Rebuilt whenever the library or the selection changes; duplicates and unknown ids are dropped.
    val musicById: Map<String, Music> = remember(musics, selectionState.value) {
        // Each id is looked up through getMusic. For example, a selection of [a, b, a] where b is
        // unknown yields a map that holds only a.
        selectionState.value.trackIds
            .distinct()
            .mapNotNull { musicVm.getMusic(it) }
            .associateBy { it.id }
    }
    // The error text is resolved during composition and handed to createPlaylist as a plain
    // string.
    val errorText = localized("Failed to create playlist")
    val listState = rememberLazyListState()
    // On each drag hop, the holder is replaced by the result of move on the two list indexes, and
    // the items block renders the new order.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        selectionState.value = selectionState.value.move(from.index, to.index)
    }
    // The saving flag is set before createPlaylist starts, so the check button is disabled at
    // once. The trailing lambda is the completion callback.
    val onSave = {
        savingState.value = true
        playlistVm.createPlaylist(
            nameState.value,
            descriptionState.value,
            selectionState.value.trackIds,
            errorText,
        ) {
            // This runs only when createPlaylist invokes its callback, and until then the save
            // button stays disabled.
            savingState.value = false
            onDismiss()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(nameState.value) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = localized("Close"))
                    }
                },
                actions = {
                    // createPlaylist makes nothing of a blank name, so Save waits for one.
                    IconButton(onClick = onSave, enabled = !savingState.value && nameState.value.isNotBlank()) {
                        Icon(Icons.Default.Check, contentDescription = localized("Save"))
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = spaceMedium),
            verticalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = { Text(localized("Playlist name")) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            OutlinedTextField(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                modifier = Modifier.fillMaxWidth()
            )
            IconButton(onClick = { showPickerState.value = true }) {
                Icon(Icons.Default.Add, contentDescription = localized("Add Music"))
            }
            LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                // Track ids serve as LazyColumn keys, which Compose requires to be unique. The
                // same id keys ReorderableItem, so a dragged row can be matched to its item.
                items(selectionState.value.trackIds, key = { it }) { id ->
                    ReorderableItem(reorderableState, key = id) {
                        // An id that is missing from musicById is still listed, as a row with
                        // empty text.
                        Text(
                            musicById[id]?.title.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .longPressDraggableHandle()
                                .padding(vertical = spaceCompact)
                        )
                    }
                }
            }
        }
    }

    // The picker receives the same selection and visibility states, so it edits the list in place
    // and can close itself by clearing showPickerState.
    if (showPickerState.value) {
        Dialog(onDismissRequest = { showPickerState.value = false }) {
            MusicPicker(selectionState = selectionState, visibleState = showPickerState)
        }
    }
}
