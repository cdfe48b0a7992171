/*
 * Pieces of the playlist edit sheet: the top bar (close, and save through PlaylistSaveAction in
 * edit mode), the form (name field, the colour grid passed in, the last error and a delete
 * button that opens the confirmation dialog) and the parts of that dialog, whose confirm button
 * deletes the playlist and leaves its screen.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.deletePlaylist
import kotlinx.coroutines.launch

/**
 * The close button calls onDismiss directly, and the same callback is handed to the save action.
 * That action also receives the title, colour and error state objects themselves, not their
 * current values, and a new one is built whenever the actions slot recomposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditPlaylistTopBar(
    title: MutableState<String>,
    selectedColor: MutableState<String?>,
    error: MutableState<String?>,
    onDismiss: () -> Unit,
    vm: PlaylistViewModel2,
    playlistId: String?,
    saveFailedMsg: String,
) {
    TopAppBar(
        title = { Text(localized("Edit Playlist")) },
        navigationIcon = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = localized("Close"))
            }
        },
        actions = {
            // Edit mode of PlaylistSaveAction: the colour state carries the chosen colour name and
            // the error state receives the failure text.
            @Suppress("UNCHECKED_CAST")
            val save = PlaylistSaveAction(1, vm, playlistId, onDismiss, title, selectedColor as MutableState<Any?>, error as MutableState<Any?>, saveFailedMsg)
            IconButton(onClick = { save() }) {
                Icon(Icons.Default.Check, contentDescription = localized("Save"))
            }
        }
    )
}

/**
 * The form saves nothing. Typing writes title.value, and the colour grid is whatever slot the
 * caller passes. The error line appears only while error.value is non-null, so a failed save shows
 * here when the caller gives the top bar this same error state.
 */
@Composable
fun EditPlaylistForm(
    innerPadding: PaddingValues,
    title: MutableState<String>,
    pickerVisible: MutableState<Boolean>,
    error: MutableState<String?>,
    colorPicker: @Composable () -> Unit,
) {
    // The scaffold's innerPadding is applied first and the horizontal margin is added on top of
    // it, so the fields sit inside the bars and also stay clear of the screen edges.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = spaceMedium),
        verticalArrangement = Arrangement.spacedBy(spaceSmall)
    ) {
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            label = { Text(localized("Playlist name")) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        colorPicker()
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // This button deletes nothing: it only sets pickerVisible, and PickerDismissButton clears
        // it again.
        TextButton(onClick = { pickerVisible.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
            Text(localized("Delete"), color = MaterialTheme.colorScheme.error)
        }
    }
}

/**
 * The delete runs in viewModelScope, which lasts as long as the view model, so it can finish after
 * popBackStack removes this screen. The pop happens at once without waiting for it, and a null
 * playlistId deletes nothing but still leaves the screen.
 */
@Composable
fun PickerConfirmButton(vm: PlaylistViewModel2, playlistId: String?, navController: NavController) {
    TextButton(onClick = {
        if (playlistId != null) vm.viewModelScope.launch { vm.deletePlaylist(playlistId) }
        navController.popBackStack()
    }) {
        Text(localized("Delete"), color = MaterialTheme.colorScheme.error)
    }
}

@Composable
fun PickerDismissButton(pickerVisible: MutableState<Boolean>) {
    // Cancel only hides the dialog; the name, colour and error states keep their values.
    TextButton(onClick = { pickerVisible.value = false }) {
        Text(localized("Cancel"))
    }
}

@Composable
fun PickerDialogTitle() {
    Text(localized("Delete Playlist"))
}

@Composable
fun PickerDialogText() {
    Text(localized("Are you sure you want to delete this playlist?"))
}
