/*
 * Builds the rows of a lazy list for editing a playlist, as a function object that is called with
 * a LazyListScope. All state, actions and data come in through the constructor and are only read
 * or passed on to composables. Rows are added in a fixed order: an optional title editor, the
 * playlist section, then either one empty placeholder or one row per song, and last a keyed
 * bottom-button row. Each call re-reads titleState and songs, so the list follows their current
 * values.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.quarotia.components.MenuState
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever a lazy list content
 * lambda is expected.
 */
class PlaylistEditContent(
    private val songs: List<*>,
    private val titleState: MutableState<String?>,
    private val editState: PlaylistViewModel2,
    private val playlist: Playlist,
    private val tracks: List<*>,
    private val selectionState: MutableState<*>,
    private val context: Context,
    private val readOnly: Boolean,
    private val nameState: State<*>,
    private val labels: Map<*, *>,
    private val scrollState: w4.L_2,
    private val dialogState: FilterUpdater,
    private val descriptionState: State<*>,
    private val sortState: MutableState<*>,
    private val filterState: MutableState<*>,
    private val coverState: State<*>,
    private val saveAction: MutableState<*>,
    private val menuState: MenuState,
    private val snackbarState: x1.B_2,
    private val playlistTitle: String,
    private val deleteAction: MutableState<*>,
    private val cancelAction: MutableState<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // region Header
        val titleValue = titleState.value
        // The title row is added only while titleState holds a non-null value when invoke runs,
        // and setting it to null drops that row on the next call.
        if (titleValue != null) {
            scope.item {
                edit_playlist.ComposeContentLambda(titleState, editState)
            }
        }
        // This row is always added, even when there are no songs, and it gets nameState as its
        // label.
        scope.item {
            PlaylistSection(
                playlist = playlist,
                tracks = tracks,
                selectionState = selectionState,
                context = context,
                editState = editState,
                readOnly = readOnly,
                label = nameState
            )
        }
        // endregion
        // region Items
        if (songs.isEmpty()) {
            // An empty songs list gives one placeholder row instead of zero song rows.
            scope.item {
                PlaylistNotFound()
            }
        } else {
            // Each song object is its own row key, so elements must be non-null, because !! throws
            // on null, and they must be distinct, because lazy list keys must be unique. Every
            // row's contentType is null.
            scope.items(
                count = songs.size,
                key = { index ->
                    songs[index]!!
                },
                contentType = { _ ->
                    null
                },
                itemContent = { index ->
                    val song = songs[index]
                    MusicListItemLambda(songs, labels, scrollState, readOnly, playlist, dialogState, descriptionState, sortState, filterState, coverState, saveAction,
                        menuState = menuState,
                        editState = editState,
                        snackbarState = snackbarState,
                        playlistTitle = playlistTitle,
                        deleteAction = deleteAction,
                        song = song
                    )
                }
            )
        }
        // endregion
        // region Bottom buttons
        scope.item(
            key = "bottom-buttons",
            content = {
                ComposeContentLambda(tracks, cancelAction, saveAction)
            },
        )
        // endregion
    }
}
