/*
 * Builds the lazy list of a schedule editor in a fixed order: time, repeat mode, weekdays, name,
 * content mode, the section for the selected mode, and a preview. Which optional items appear is
 * decided from state values read while the builder runs, so changing repeat mode or content mode
 * changes the set of keys emitted. Each single item has a fixed string key, so the list can keep
 * item state across those changes.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.quarotia.i18n.localized
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.viewmodels.MusicViewModel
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
        val contentType: MutableState<SelectionMode>,
        val tagListState: MutableState<Boolean>,
        val tagFilterState: State<List<String>>,
        val selectedTagState: MutableState<String>,
        val playlists: ArrayList<Playlist>,
        val playlist: Playlist?,
        val selectedPlaylistState: MutableState<Boolean>,
        val rowsState: MutableState<PlaylistRowsState>,
        val musicViewModel: MusicViewModel,
        val showMusicPicker: MutableState<Boolean>,
        val previewTitle: String?,
        val previewState: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "time") { TimePicker(timeState) }
        scope.item(key = "repeat") {
            Column {
                SectionLabel(localized("Repeat"))
                RepeatModeSelector(repeatModeState.value) { repeatModeState.value = it }
            }
        }
        // Weekdays appear only for CUSTOM repeat. With CUSTOM, music mode and three rows, the list
        // has 11 items: five settings, the header, three rows, the footer and the preview.
        if (repeatModeState.value == RepeatMode.CUSTOM) {
            scope.item(key = "weekdays") {
                Column {
                    SectionLabel(localized("Select Days"))
                    // A tap adds the day when it is missing and removes it when it is there.
                    WeekdaySelector(weekdaysState.value) { day ->
                        weekdaysState.value = if (day in weekdaysState.value) weekdaysState.value - day else weekdaysState.value + day
                    }
                    WeekdaySummary(weekdaysState.value)
                }
            }
        }
        scope.item(key = "name") {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(localized("Name")) },
                placeholder = { Text(defaultName) },
                singleLine = true
            )
        }
        scope.item(key = "mode") {
            Column {
                SectionLabel(localized("Mode"))
                SelectionModeSelector(contentType.value) { contentType.value = it }
            }
        }
        // Branches on the enum ordinal, so reordering SelectionMode's constants changes which
        // section each mode shows; any other ordinal adds no content item.
        when (contentType.value.ordinal) {
            0 -> scope.item(key = "content_tag") {
                ScheduleTagContent(tagListState, tagFilterState, selectedTagState)
            }

            1 -> scope.item(key = "content_playlist") {
                SchedulePlaylistContent(playlists, playlist, selectedPlaylistState)
            }

            2 -> {
                // Read once, so the header, row count, key functions, row items and footer all see
                // the same selection.
                val rows = rowsState.value
                // Header, reorderable rows and footer of the music selection.
                scope.item(key = "content_music") {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        SectionLabel("${localized("Music")} (${rows.rows.size})")
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = { showMusicPicker.value = true }) {
                            Icon(Icons.Default.Add, contentDescription = null)
                            Text(localized("Add Music"))
                        }
                    }
                }
                val items = rows.rows
                scope.items(count = items.size, key = { items[it].uid }, contentType = { "music_row" }) { index ->
                    val row = items[index]
                    ReorderableItem(reorderState, key = row.uid) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.DragHandle, contentDescription = null, modifier = Modifier.draggableHandle())
                            Text(
                                musicViewModel.getMusic(row.musicId)?.title ?: row.musicId,
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            IconButton(onClick = { rowsState.value = rowsState.value.toggle(row.musicId) }) {
                                Icon(Icons.Default.Close, contentDescription = localized("Remove"))
                            }
                        }
                    }
                }
                scope.item(key = "content_music_footer") {
                    if (items.isEmpty()) PlainText(localized("No music selected"))
                }
            }

            else -> Unit
        }
        // The preview always comes last and takes the same state holders as the items above.
        scope.item(key = "preview") {
            ScheduleForm(
                previewTitle, defaultName, nameState, contentType, selectedTagState,
                previewState, rowsState, repeatModeState, weekdaysState, timeState
            )
        }
    }
}
