/*
 * Small pieces of the schedule editor: weekday labels, the picker dialog over PickerOption
 * values, the next-play summary of the preview, and the edits of the chosen-track selection
 * (toggle, drag move, save and restore) and its rows.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.quarotia.i18n.localized
import app.quarotia.models.Schedule
import sh.calvin.reorderable.ReorderableCollectionItemScope
import java.text.SimpleDateFormat
import java.util.Locale

/** Short day labels, index 0 = Sunday (Calendar.DAY_OF_WEEK 1). */
val WeekdayKeys = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

/** Full day names, index 0 = Sunday (Calendar.DAY_OF_WEEK 1). */
val WeekdayNames = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

/** The weekday summary's state when no day is chosen. */
object NoDaysSelected

object IterableExtensions {
    /** [list] with the schedule of [updated]'s id replaced by it; null when no schedule has that id. */
    fun replaceById(list: List<Schedule>, updated: Schedule): List<Schedule>? =
        if (list.none { it.id == updated.id }) null else list.map { if (it.id == updated.id) updated else it }
}

/** Adds [musicId] as a new last row, or removes its rows when it is already chosen. */
internal fun PlaylistRowsState.toggle(musicId: String): PlaylistRowsState =
    if (rows.any { it.musicId == musicId }) {
        copy(rows = rows.filter { it.musicId != musicId })
    } else {
        copy(rows = rows + PlaylistRow(nextUid, musicId), nextUid = nextUid + 1)
    }

/** Moves the row with uid [fromKey] to the place of the row with uid [toKey]. */
internal fun PlaylistRowsState.move(fromKey: Any, toKey: Any): PlaylistRowsState {
    val from = rows.indexOfFirst { it.uid == fromKey }
    val to = rows.indexOfFirst { it.uid == toKey }
    // Keys of other list items (headers, preview) are not rows and move nothing.
    if (from < 0 || to < 0) return this
    return move(from, to)
}

/** Saves the selection as [nextUid, uid0, id0, uid1, id1, ...]. */
internal val MusicSelectionSaver: Saver<PlaylistRowsState, Any> = listSaver(
    save = { state -> listOf<Any>(state.nextUid) + state.rows.flatMap { listOf(it.uid, it.musicId) } },
    restore = { list ->
        val rows = list.drop(1).chunked(2).map { (uid, id) -> PlaylistRow(uid as Long, id as String) }
        PlaylistRowsState(rows, list.first() as Long, false)
    }
)

/** A single-choice dialog over [options]; picking one reports its value and closes the dialog. */
@Composable
fun OptionPickerDialog(
    title: String,
    options: List<PickerOption>,
    selected: String?,
    onSelect: (String?) -> Unit,
    onDismiss: () -> Unit
) {
    SelectionDialog(
        title,
        ArrayList(options.map { it.title }),
        options.firstOrNull { it.value == selected }?.title ?: "",
        { index ->
            onSelect(options[index].value)
            onDismiss()
        },
        onDismiss
    )
}

/** When the previewed schedule plays next, or that it won't play. */
@Composable
fun ScheduleSummary(nextPlay: Long?) {
    val text = if (nextPlay == null) {
        localized("Not scheduled")
    } else {
        "${localized("Next play")}: ${SimpleDateFormat("EEE yyyy-MM-dd HH:mm", Locale.getDefault()).format(nextPlay)}"
    }
    Text(text, style = MaterialTheme.typography.bodyMedium)
}

/** One chosen track of the editor: a drag handle, the title and a button that removes it. */
@Composable
fun ReorderableCollectionItemScope.TrackRow(title: String, onRemove: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.DragHandle, contentDescription = null, modifier = Modifier.draggableHandle())
        Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.Close, contentDescription = localized("Remove"))
        }
    }
}
