/*
 * Renders the playlist section of a schedule editor inside a lazy list item. It passes the list
 * and the displayed playlist to a private body, which shows either an empty message or a selector
 * with a hint.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.quarotia.models.Playlist
@Composable
fun LazyItemScope.SchedulePlaylistContent(
    playlists: ArrayList<Playlist>,
    playlist: Playlist?,
    showPlaylistPicker: MutableState<Boolean>
) {
    TitledSection(
        title = localized("Playlist"),
        modifier = Modifier.padding(bottom = ScreenPadding)
    ) {
        // The name and hint come from the playlist parameter, while tapping the selector only sets
        // showPlaylistPicker to true, which opens the playlist picker.
        SchedulePlaylistSelectionBody(
            playlists = playlists,
            selectedPlaylist = playlist,
            onSelectPlaylist = { showPlaylistPicker.value = true }
        )
    }
}

@Composable
private fun ColumnScope.SchedulePlaylistSelectionBody(
    playlists: ArrayList<Playlist>,
    selectedPlaylist: Playlist?,
    onSelectPlaylist: () -> Unit
) {
    if (playlists.isEmpty()) {
        TitleWithSubtitle(
            localized("No playlists yet"),
            localized("Please create a playlist first.")
        )
    } else {
        val label = localized("Playlist")
        val name = selectedPlaylist?.name ?: localized("Select a playlist")
        SettingItem(label, name, onSelectPlaylist)
        if (selectedPlaylist != null) {
            // The hint is formatted with the playlist name and the number of its music ids.
            PlainText(stringResource(2131755493, selectedPlaylist.name, selectedPlaylist.musicIds.size))
        }
    }
}
