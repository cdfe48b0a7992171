/*
 * Factories for per-index row content in lazy lists: each returns a composable lambda that reads
 * its list at the given index, so that index must be in range. History rows branch on a resolved
 * entry kind, queue rows wrap the matching music in a draggable container, and radio rows report a
 * choice and then dismiss.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.quarotia.draggable.DraggableItem
import app.quarotia.models.HistoryItem
import app.quarotia.models.Music
import app.quarotia.reorder.ListReorderState
import app.quarotia.viewmodels.HistoryViewModel

// Row for a history item, chosen by the kind of entry it resolves to
fun historyItemContent(
    items: List<HistoryItem>,
    resolveEntry: (HistoryItem) -> HistoryEntry?,
    historyViewModel: HistoryViewModel,
    navController: x1.B_2
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    when (val entry = resolveEntry(item)) {
        is SingleHistoryEntry -> SingleHistoryRow(entry.item, historyViewModel, navController)
        is GroupedHistoryEntry -> GroupedHistoryRow(entry.item, historyViewModel, navController)
        // An unresolved item or an unknown entry kind renders nothing, leaving an empty slot at
        // that index.
        null -> {}
        else -> {}
    }
}

// Entries whose music is not in the map are skipped
fun queueItemContent(
    entries: List<QueueEntry>,
    musicById: Map<String, Music>,
    reorderState: ListReorderState,
    selection: MutableState<*>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = entries[index]
    val music = musicById[entry.musicId]
    if (music != null) {
        // The draggable wrapper is keyed by entry.key; the index given to the row is the position
        // in entries, counting any entries skipped for lack of music.
        DraggableItem(reorderState, entry.key) {
            QueueEntryRow(selection, entry, music, index)
        }
    }
}

/**
 * Choosing an option calls onSelect before onDismiss.
 */
fun radioOptionContent(
    options: List<RadioOption>,
    selectedId: String?,
    onSelect: (RadioOption) -> Unit,
    onDismiss: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    val selected = option.id == selectedId
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = {
                    onSelect(option)
                    onDismiss()
                }
            )
            .padding(horizontal = OptionHorizontalPadding, vertical = OptionVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(OptionSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the button takes no clicks of its own; the selectable row handles
        // them, which makes the whole row the touch target.
        RadioButton(selected = selected, onClick = null)
        Text(option.label, style = MaterialTheme.typography.bodyLarge)
    }
}
