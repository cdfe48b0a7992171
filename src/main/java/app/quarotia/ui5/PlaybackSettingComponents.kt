/*
 * Provides the building blocks of the playback settings: two segmented selectors that list every
 * entry of their enum, a section label, a tappable setting card and a seven-day weekday picker.
 * None of them keeps its own selection. Each draws the value passed in and reports a user choice
 * through its callback, so the caller must store the new value and recompose for the change to
 * show. The spacing values at the top are shared by these components. Several are aliases of one
 * another, so changing TinySpacing or MediumSpacing moves every place that uses them.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode

private val SmallSpacing = 12.dp
private val TinySpacing = 8.dp
/**
 * ItemSpacing is both the gap between weekday chips and, through LabelBottomPadding, the space
 * under section labels.
 */
private val ItemSpacing = TinySpacing
private val WeekdayItemWidth = 48.dp
private val LabelBottomPadding = ItemSpacing
private val MediumSpacing = 16.dp
private val SectionSpacing = SmallSpacing
private val ContentPadding = MediumSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RepeatModeSelector(repeatMode: RepeatMode, onRepeatModeChange: (RepeatMode) -> Unit) {
    // Buttons follow the declaration order of RepeatMode, so adding an entry adds a button with no
    // other change here.
    val entries = RepeatMode.entries
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth(), space = 0.dp) {
        entries.forEachIndexed { index, mode ->
            SegmentedButton(
                selected = mode == repeatMode,
                onClick = { onRepeatModeChange(mode) },
                shape = SegmentedButtonDefaults.itemShape(index, entries.size),
            ) {
                // The label is the raw enum name and is not passed through localized.
                Text(mode.name)
            }
        }
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(
        text,
        modifier = Modifier.padding(bottom = LabelBottomPadding),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
fun SettingItem(title: String, subtitle: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(ContentPadding),
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionModeSelector(selectionMode: SelectionMode, onSelectionModeChange: (SelectionMode) -> Unit) {
    // Same layout as RepeatModeSelector, driven by the SelectionMode entries.
    val entries = SelectionMode.entries
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth(), space = 0.dp) {
        entries.forEachIndexed { index, mode ->
            SegmentedButton(
                selected = mode == selectionMode,
                onClick = { onSelectionModeChange(mode) },
                shape = SegmentedButtonDefaults.itemShape(index, entries.size),
            ) {
                Text(mode.name)
            }
        }
    }
}

@Composable
fun WeekdaySelector(selectedWeekdays: Set<Int>, onToggle: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
    ) {
        (1..7).toList().forEach { day ->
            val selected = selectedWeekdays.contains(day)
            // Each day gets one remembered source, held by its place in the fixed seven-step loop.
            // It is shared by toggleable and the inner indication, so a press anywhere in the cell
            // shows on the chip.
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1f) splits the row width evenly across the seven cells, and heightIn keeps
            // each cell at least WeekdayItemWidth tall.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = WeekdayItemWidth)
                    .toggleable(
                        value = selected,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        role = Role.Checkbox,
                        onValueChange = { onToggle(day) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The press indication is drawn on the rounded chip rather than on the whole cell.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(TinySpacing))
                        .background(
                            if (selected) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                // Unselected chips use onSurface at 15% opacity rather than a
                                // separate colour.
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f)
                            }
                        )
                        .indication(interactionSource, LocalIndication.current)
                        .padding(vertical = SmallSpacing),
                    contentAlignment = Alignment.Center,
                ) {
                    // Day numbers are one-based, so day 3 reads WeekdayKeys[2].
                    val key = if (day in 1..7) WeekdayKeys[day - 1] else null
                    val label = key?.let { localized(it) } ?: ""
                    Text(
                        label,
                        color = if (selected) {
                            MaterialTheme.colorScheme.onPrimary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
