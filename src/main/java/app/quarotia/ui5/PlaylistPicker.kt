/*
 * The music picker of the playlist screens, shown in a dialog over AddMusicScreen. On the detail
 * screen a picked track is added to the end of the stored playlist; on the create screen a picked
 * track is toggled in the selection holder (added as a new row, or its row removed), since the
 * create list keys its rows by track id.
 */
package app.quarotia.ui5

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2

@Composable
fun MusicPicker(viewModel: PlaylistViewModel2, playlistId: String, onDismiss: () -> Unit) {
    val playlists by viewModel.playlistsFlow.collectAsState()
    val selected = remember(playlists, playlistId) {
        playlists.firstOrNull { it.id == playlistId }?.let { viewModel.musicsOf(it) } ?: emptyList()
    }
    AddMusicScreen(
        selectedMusics = selected,
        // The detail list keys its rows by music id, so a track already in the playlist is not
        // added a second time.
        onAdd = { music -> if (music !in selected) viewModel.addMusicToPlaylist(playlistId, music.id) },
        onDismiss = onDismiss,
    )
}

@Composable
internal fun MusicPicker(selectionState: MutableState<PlaylistRowsState>, visibleState: MutableState<Boolean>) {
    val context = LocalContext.current
    val musicVm = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    val selected = selectionState.value.trackIds.mapNotNull { musicVm.getMusic(it) }
    AddMusicScreen(
        selectedMusics = selected,
        onAdd = { music -> selectionState.value = selectionState.value.toggle(music.id) },
        onDismiss = { visibleState.value = false },
    )
}
