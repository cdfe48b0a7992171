/*
 * Draws one row of a lazy list for one of seven item kinds, picked by branch, with key holding the
 * row index in every branch but the last. The slots items, selection and host are untyped and mean
 * something different in each branch, and each is cast where used, so a mismatched argument can
 * throw ClassCastException during composition. Branches 0 and 5 show selectable rows with a
 * trailing divider, 1 shows log lines, 2 to 4 delegate to song, tag and playlist-track
 * composables, and the last shows a navigation entry's content.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
import app.quarotia.models.TagInfo
import app.quarotia.models.TixItem
import app.quarotia.navigation.OpenTagAction
import app.quarotia.services.LibraryAudioItem
import app.quarotia.services.LogEntry
import app.quarotia.util.TimeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListItemRenderer(
    val items: Any?,
    val selection: Any?,
    val host: Any?,
    val branch: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, key: Any?) {
        when (branch) {
            0 -> {
                // key must be an Int within the list's bounds, or the lookup throws
                // IndexOutOfBoundsException.
                val index = key as Int
                val item = (items as List<LibraryAudioItem>)[index]
                // selection is a LongArray of selected ids, searched linearly for this item's id.
                val isSelected = (selection as LongArray).contains(item.id)
                val onToggle = host as (LibraryAudioItem, Boolean) -> Unit
                // The whole row is the toggle target, so a tap anywhere on it calls onToggle with
                // the new checked value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = isSelected,
                            enabled = true,
                            role = Role.Checkbox,
                            onValueChange = { checked -> onToggle(item, checked) },
                        )
                        .padding(horizontal = LibraryRowHorizontalPadding, vertical = LibraryRowVerticalPadding),
                    horizontalArrangement = Arrangement.spacedBy(LibraryRowSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onCheckedChange is null so the checkbox only displays state and taps are
                    // handled by the row's toggleable.
                    Checkbox(checked = isSelected, onCheckedChange = null)
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        val artist = item.artist
                        if (artist != null) {
                            Text(
                                text = artist,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // Dividing by 1000 gives formatDuration seconds rather than milliseconds.
                    Text(
                        text = TimeFormat.formatDuration(item.durationMs / 1000),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                HorizontalDivider()
            }
            1 -> {
                val index = key as Int
                val entry = (items as List<LogEntry>)[index]
                // The first log line always shows its time; later lines show it only when the
                // formatted second differs from the line before.
                val showTimestamp = if (index == 0) {
                    true
                } else {
                    // The previous entry is read from selection at index - 1, not from items.
                    val previous = (selection as List<LogEntry>)[index - 1]
                    val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    // Comparison is of formatted local time at one-second resolution: entries at
                    // 12:00:05.100 and 12:00:05.900 both give "12:00:05", so the second hides its
                    // timestamp, as do entries with the same clock time on different days.
                    format.format(Date(entry.timestamp)) != format.format(Date(previous.timestamp))
                }
                LogEntryRow(
                    entry = entry,
                    showTimestamp = showTimestamp,
                    showDividerAbove = index == 0,
                    context = host as Context,
                )
            }
            2 -> {
                val index = key as Int
                val music = (items as List<Music>)[index]
                // selection is a set tested against music.id; both actions below share the picker
                // and song and differ only by their branch number.
                val isSelected = (selection as Set<*>).contains(music.id)
                val picker = host as I.j1_2
                SongItem(
                    music,
                    isSelected,
                    SongItemAction(picker, music, 0),
                    SongItemAction(picker, music, 1),
                )
            }
            3 -> {
                val index = key as Int
                val info = (items as List<TagInfo>)[index]
                val navController = selection as x1.B_2
                TagItem(info, OpenTagAction(navController, info, 27))
                // The divider is skipped for the item equal to the last element of host's current
                // list. Because this uses equals, an earlier duplicate of the last tag also loses
                // its divider, while an empty host list leaves every row with one.
                if (info != (host as MutableState<List<TagInfo>>).value.lastOrNull()) {
                    Divider(modifier = Modifier.padding(start = 60.dp))
                }
            }
            4 -> {
                val index = key as Int
                val track = (items as List<Music>)[index]
                val sourceKey = host as String
                val navController = selection as x1.B_2
                PlaylistTrackItem(track, PlaylistTrackAction(navController, track, sourceKey, index, 2))
            }
            5 -> {
                val index = key as Int
                val item = (items as List<TixItem>)[index]
                // Ids are lowercased with the root locale before lookup, so uuid "AB12" matches a
                // selection entry "ab12"; the set must hold lowercase ids for a match.
                val normId = item.uuid.lowercase(Locale.ROOT)
                val isSelected = (selection as Set<*>).contains(normId)
                val onSelect = host as (TixItem) -> Unit
                TixRow(item, isSelected, { onSelect(item) })
                HorizontalDivider()
            }
            else -> {
                val contentScope = scope as l.f_2
                val targetEntry = key as x1.k_2?
                // Outside of a predictive back gesture only entries that are still visible are shown
                val entry = if (!(selection as MutableState<Boolean>).value) {
                    (host as State<List<x1.k_2>>).value.lastOrNull { it == targetEntry }
                } else {
                    // While the flag in selection is true, the target is shown even when it is no
                    // longer in host's list.
                    targetEntry
                }
                // Nothing is drawn when key is null or, with the flag false, no entry in host's
                // list equals it.
                if (entry != null) {
                    M1.v_2.b(entry, items as U.h_2) {
                        NavEntryContent(entry, contentScope, 22)()
                    }
                }
            }
        }
    }
}
