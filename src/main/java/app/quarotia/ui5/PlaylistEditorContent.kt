/*
 * Builds the lazy list of a schedule editor in a fixed order: time, repeat mode, weekdays, name,
 * content mode, the section for the selected mode, and a preview. Which optional items appear is
 * decided from state values read while the builder runs, so changing repeat mode or content mode
 * changes the set of keys emitted. Each single item has a fixed string key, so the list can keep
 * item state across those changes.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.State
import app.quarotia.i18n.localized
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.viewmodels.MusicViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@OptIn(ExperimentalMaterial3Api::class)
internal class PlaylistEditorContent(
        val reorderState: ReorderableLazyListState,
        val timeState: TimePickerState,
        val repeatModeState: MutableState<RepeatMode>,
        val weekdaysState: MutableState<Set<Int>>,
        val nameState: MutableState<String>,
        val defaultName: String,
        val selectionModeState: MutableState<SelectionMode>,
        val showTagPicker: MutableState<Boolean>,
        val availableTags: State<List<String>>,
        val selectedTagState: MutableState<String>,
        val playlists: ArrayList<Playlist>,
        val playlist: Playlist?,
        val showPlaylistPicker: MutableState<Boolean>,
        val rowsState: MutableState<PlaylistRowsState>,
        val musicViewModel: MusicViewModel,
        val showMusicPicker: MutableState<Boolean>,
        val scheduleId: String?,
        val playlistIdState: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "time") { TimePicker(timeState) }
        scope.item(key = "repeat") { Column { SectionLabel(localized("Repeat")); RepeatModeSelector(repeatModeState.value) { repeatModeState.value = it } } }
        // Weekdays appear only for CUSTOM repeat. With CUSTOM, music mode and three rows, the list
        // has 11 items: five settings, the header, three rows, the footer and the preview.
        if (repeatModeState.value == RepeatMode.CUSTOM) {
            scope.item(key = "weekdays") { Column { SectionLabel(localized("Select Days")); WeekdaySelector(weekdaysState.value) { weekdaysState.value = if (it in weekdaysState.value) weekdaysState.value - it else weekdaysState.value + it }; WeekdaySummary(weekdaysState.value) } }
        }
        scope.item(key = "name") { OutlinedTextField(nameState.value, { nameState.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Name")) }, placeholder = { Text(defaultName) }, singleLine = true) }
        scope.item(key = "mode") { Column { SectionLabel(localized("Mode")); SelectionModeSelector(selectionModeState.value) { selectionModeState.value = it } } }
        // Branches on the enum ordinal, so reordering SelectionMode's constants changes which
        // section each mode shows; any other ordinal adds no content item.
        when (selectionModeState.value.ordinal) {
            0 -> scope.item(
                    key = "content_tag",
                    content = { ScheduleTagContent(showTagPicker, availableTags, selectedTagState) }
            )

            1 -> scope.item(
                    key = "content_playlist",
                    content = { SchedulePlaylistContent(playlists, playlist, showPlaylistPicker) }
            )

            2 -> {
                // Read once, so the header, row count, key functions, row items and footer all see
                // the same selection.
                val rows = rowsState.value
                val onMusicAction = { id: String -> musicViewModel.getMusic(id)?.title ?: id }
                val onAddMusic = { showMusicPicker.value = true }
                val onRowsChange = { id: String -> rowsState.value = rowsState.value.toggle(id) }
                // Header, reorderable rows and footer of the music selection.
                scope.item(key = "content_music") { Row(verticalAlignment = Alignment.CenterVertically) { SectionLabel("${localized("Music")} (${rows.rows.size})"); Spacer(Modifier.weight(1f)); TextButton(onAddMusic) { Icon(Icons.Default.Add, null); Text(localized("Add Music")) } } }
                val items = rows.rows
                scope.items(
                        count = items.size,
                        key = { items[it].uid },
                        contentType = { "music_row" },
                        itemContent = { index -> ReorderableItem(reorderState, items[index].uid) { TrackRow(onMusicAction(items[index].musicId), { onRowsChange(items[index].musicId) }) } }
                )
                scope.item(key = "content_music_footer") { if (items.isEmpty()) PlainText(localized("No music selected")) }
            }

            else -> Unit
        }
        // The preview always comes last and takes the same state holders as the items above.
        scope.item(
                key = "preview",
                content = { ScheduleForm(
                        scheduleId, defaultName, nameState, selectionModeState, selectedTagState,
                        playlistIdState, rowsState, repeatModeState, weekdaysState, timeState
                ) }
        )
    }
}
