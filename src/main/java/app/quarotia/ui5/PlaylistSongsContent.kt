/*
 * Shows the tracks of one playlist chosen by id. It reads the view model's playlists and
 * playlistsState flows as Compose state, so it redraws when either emits. Row selection goes
 * through w_2, the show callback through a remembered StateAction on onDismiss, and clearing
 * through a ClearSelectionAction that nulls the view model selection.
 */
package app.quarotia.ui5

import B.w_2
import app.quarotia.viewmodels.PlaylistViewModel2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// kind 0 draws the song list of the playlist; any other kind wraps it in a full-size surface.
class PlaylistSongsContent(
        val kind: Int,
        val onDismiss: MutableState<*>,
        val viewModel: PlaylistViewModel2,
        val playlistId: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val playlists = viewModel.playlists.collectAsState()
                val titleState = viewModel.playlistsState.collectAsState()

                val playlist = playlists.value.find { it.id == playlistId }
                // An id with no matching playlist yields an empty track list instead of failing.
                val trackIds = playlist?.musicIds ?: emptyList()
                val onSelect = w_2(viewModel, playlistId, 29)
                // Remembered against onDismiss; the other callbacks are rebuilt on every
                // recomposition.
                val onShow = remember(onDismiss) { StateAction(onDismiss, 2) }
                val title = titleState.value

                MusicList(trackIds, onSelect, onShow, title, ClearSelectionAction(viewModel, 0))
            }

            else -> {
                Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background,
                        content = PlaylistSongsContent(0, onDismiss, viewModel, playlistId)
                )
            }
        }
    }
}
