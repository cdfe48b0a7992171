/*
 * Builds the lazy list of a schedule editor in a fixed order: time, repeat mode, weekdays, name,
 * content mode, the section for the selected mode, and a preview. Which optional items appear is
 * decided from state values read while the builder runs, so changing repeat mode or content mode
 * changes the set of keys emitted. Each single item has a fixed string key, so the list can keep
 * item state across those changes.
 */
package app.quarotia.ui5

import B.I_2
import D.G
import D.f0_2
import I.F4
import I.f5
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.widgets.ItemIndexFunction
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import w4.L_2

class PlaylistEditorContent(
        val reorderState: L_2,
        val timeState: f5,
        val repeatModeState: MutableState<RepeatMode>,
        val weekdaysState: MutableState<*>,
        val nameState: MutableState<*>,
        val defaultName: String,
        val contentType: MutableState<SelectionMode>,
        val tagListState: MutableState<*>,
        val tagFilterState: MutableState<*>,
        val selectedTagState: MutableState<*>,
        val playlists: ArrayList<*>,
        val playlist: Playlist,
        val selectedPlaylistState: MutableState<*>,
        val rowsState: MutableState<MusicSelection>,
        val musicViewModel: MusicViewModel,
        val showMusicPicker: MutableState<*>,
        val previewTitle: String,
        val previewState: MutableState<*>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "time", content = f0_2(timeState, 10))
        scope.item(key = "repeat", content = StateContent(repeatModeState, 8))
        // Weekdays appear only for CUSTOM repeat. With CUSTOM, music mode and three rows, the list
        // has 11 items: five settings, the header, three rows, the footer and the preview.
        if (repeatModeState.value == RepeatMode.CUSTOM) {
            scope.item(key = "weekdays", content = StateContent(weekdaysState, 9))
        }
        scope.item(key = "name", content = G(nameState, defaultName, 7))
        scope.item(key = "mode", content = StateContent(contentType, 10))
        // Branches on the enum ordinal, so reordering SelectionMode's constants changes which
        // section each mode shows; any other ordinal adds no content item.
        when (contentType.value.ordinal) {
            0 -> scope.item(
                    key = "content_tag",
                    content = TagSelectionItem(tagListState, tagFilterState, selectedTagState, 1)
            )

            1 -> scope.item(
                    key = "content_playlist",
                    content = PlaylistSelectionItem(playlists, playlist, selectedPlaylistState, 1)
            )

            2 -> {
                // Read once, so the header, row count, key functions, row items and footer all see
                // the same selection.
                val rows = rowsState.value
                val onMusicAction = MusicAction(musicViewModel, 2)
                val onAddMusic = StateAction(showMusicPicker, 23)
                val onRowsChange = F4(rowsState, 19)
                // Header, reorderable rows and footer of the music selection.
                scope.item(key = "content_music", content = G(rows, onAddMusic, 6))
                val onRowAction = I_2(onMusicAction, 27)
                val items = rows.rows
                scope.items(
                        count = items.size,
                        key = ItemIndexFunction(26, items),
                        contentType = ItemIndexFunction(27, items),
                        itemContent = TrackRowItem(items, onMusicAction, reorderState, onRowsChange, rows, onRowAction)
                )
                scope.item(key = "content_music_footer", content = f0_2(rows))
            }

            else -> Unit
        }
        // The preview always comes last and takes the same state holders as the items above.
        scope.item(
                key = "preview",
                content = SchedulePreviewItem(
                        previewTitle, defaultName, nameState, contentType, selectedTagState,
                        previewState, rowsState, timeState, repeatModeState, weekdaysState
                )
        )
    }
}
