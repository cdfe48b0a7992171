/*
 * Defines shared Compose layout pieces and the spacing constants they use. Most dp sizes are
 * aliases of three base values, so changing spacingSmall, spacingMedium or spacingLarge moves
 * every gap that depends on it. LongValueText is built on PlainText. Both dialogs wrap their rows
 * in AppDialog and report taps only through callbacks, so the caller decides when they close.
 * WeekdaySummary turns a set of day numbers into either a localized prompt or a localized,
 * comma-separated list of day names.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.common.AppDialog
import theme2.LocalQuarotiaColors

/** Spacing values used across sections and rows. */
val spacingLarge = 16.dp
val spacingMedium = 12.dp
val spacingSmall = 8.dp

/**
 * Each alias resolves to a base value: chipGap, chipRowSpacing and chipSpacing are spacingSmall
 * (8dp); buttonPadding and dialogPadding are sectionPadding (16dp); and rowGap is labelSpacing
 * (12dp).
 */
val sectionPadding = spacingLarge
val chipSpacing = spacingSmall
val chipRowSpacing = chipSpacing
val chipGap = chipRowSpacing
/**
 * buttonPadding also sets the icon size in PlainText and the row padding in SelectionDialog, so
 * changing it resizes that icon and those rows as well.
 */
val buttonPadding = sectionPadding
val labelSpacing = spacingMedium
val dialogPadding = buttonPadding
val titleSpacing = 24.dp
val rowGap = labelSpacing

/** Renders a titled block wrapping its content. */
@Composable
fun TitledSection(title: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(
        modifier = modifier,
    ) {
        // The title sits outside the inner column, so the 8dp spacedBy gap falls only between
        // content children, not between the title and the first child.
        SectionLabel(title)
        Column(verticalArrangement = Arrangement.spacedBy(spacingSmall)) {
            content()
        }
    }

/** Renders a title line with a leading icon over a smaller subtitle line. */
@Composable
fun TitleWithSubtitle(title: String, subtitle: String) =
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = chipRowSpacing),
        verticalArrangement = Arrangement.spacedBy(chipSpacing),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(chipGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null contentDescription, so accessibility services read only the
            // title and subtitle text.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                tint = LocalQuarotiaColors.current.accent,
            )
            Text(
                title,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            subtitle,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

/** Renders body text next to a leading icon. */
@Composable
fun PlainText(text: String) =
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(chipGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is sized by buttonPadding (16dp) and marked decorative, so only the text is
        // read out.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(buttonPadding),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

/** Shows a value inside a full-width filled card. */
@Composable
fun LongValueText(value: Long?) =
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // value.toString() shows a null value as the text null and shows a number such as 1500
            // as 1500, with no digit grouping.
            PlainText(text = value.toString())
        }
    }

/** A dialog that lists candidate items. */
@Composable
fun <T> AddItemSheet(
    items: ArrayList<T>,
    onAdd: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    AppDialog(onDismiss) {
        Column(
            modifier = Modifier.padding(sectionPadding),
        ) {
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Tapping a row only calls onAdd and does not close the dialog. Cancel
                            // is the one control here that calls onDismiss.
                            onAdd(item)
                        }
                        .padding(vertical = chipSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label comes from item.toString(), so T's toString decides what the user
                    // sees for each item.
                    Text(
                        item.toString(),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        }
    }
}

/** A single-choice dialog over the given options. */
@Composable
fun SelectionDialog(
    title: String,
    options: ArrayList<String>,
    selected: String,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) =
    AppDialog(onDismiss) {
        Column(modifier = Modifier.padding(dialogPadding)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // A row's radio is chosen by comparing its text with selected, so options with the
            // same text are all marked. For example, options [A, B, A] with selected A mark rows 0
            // and 2, while onSelect still receives the index of the row actually tapped.
            options.forEachIndexed { idx, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A row tap and a radio tap report the same index. Neither calls
                            // onDismiss, so closing the dialog after a choice is left to the
                            // caller.
                            onSelect(idx)
                        }
                        .padding(buttonPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        option,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.weight(1f),
                    )
                    RadioButton(
                        selected = selected == option,
                        onClick = { onSelect(idx) },
                    )
                }
            }
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        }
    }

/** Summarizes the currently selected weekdays, or asks for at least one day. */
@Composable
fun WeekdaySummary(weekdays: Set<Int>) {
    // Both branches below share this top padding of labelSpacing (12dp).
    val modifier = Modifier.padding(top = labelSpacing)
    // Keeps the weekdays 1..7 that are selected, in week order.
    val selection =
        if (weekdays.isEmpty()) {
            // Only an empty set shows the prompt. A set holding only numbers outside 1..7, such as
            // {0, 8}, is not empty, so it yields SelectedDays with no days and renders "Selected:
            // " with nothing after it.
            NoDaysSelected
        } else {
            SelectedDays(ArrayList((1..7).filter { weekdays.contains(it) }))
        }
    when (selection) {
        NoDaysSelected -> {
            val message = localized("Please select at least one day")
            Text(
                message,
                modifier,
                color = LocalQuarotiaColors.current.accent,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        is SelectedDays -> {
            val label = localized("Selected")
            // Day n maps to WeekdayNames[n - 1], and each name is localized before joining. For
            // {7, 1, 3}, the list is [1, 3, 7], which reads indices 0, 2 and 6 and joins them with
            // a comma and a space.
            val daysText = selection.days
                .mapNotNull { day -> if (day in 1..7) WeekdayNames[day - 1] else null }
                .map { localized(it) }
                .joinToString(", ")
            Text(
                "$label: $daysText",
                modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        else -> {}
    }
}
