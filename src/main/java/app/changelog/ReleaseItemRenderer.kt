/*
 * Renders one lazy list row from items at the given index, with variant choosing the layout.
 * Variant 0 lays out a release entry as a column: version and date, then one translated bullet
 * line per change, then a divider. Every other variant casts the element to TixComment and hands
 * it to TixScreens.renderComment. Callers supply matching items and a valid index.
 */
package app.changelog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized
import app.quarotia.models.TixComment
import app.quarotia.services.ReleaseLogEntry
import app.quarotia.ui5.TixScreens

class ReleaseItemRenderer(val variant: Int, val items: List<Any?>) {
    @Composable
    fun Content(index: Int) {
        when (variant) {
            0 -> {
                // items must hold ReleaseLogEntry here; ListItemKeyLambda variant 0 keys these
                // same entries by version.
                val entry = items[index] as ReleaseLogEntry
                // spacedBy(10.dp) puts 10 dp between the header, each bullet row and the divider.
                Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    // Version and release date on one line
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = entry.version, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Spacer(modifier = Modifier.width(width = 8.dp))
                        Text(text = entry.date, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                    // One bullet line per change
                    for (item in entry.items) {
                        // An entry with an empty items list skips this loop, so only the header
                        // line and the divider appear.
                        Row(modifier = Modifier.padding(start = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text(text = "\u2022", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
                            Spacer(modifier = Modifier.width(width = 10.dp))
                            // weight(1f) makes long change text wrap within the width left after
                            // the bullet and the 10 dp spacer.
                            Text(text = localized(item), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                    // The 6 dp top padding adds to the column's 10 dp spacing, giving 16 dp above
                    // the divider.
                    HorizontalDivider(modifier = Modifier.padding(top = 6.dp))
                }
            }
            else -> {
                TixScreens.renderComment(items[index] as TixComment)
            }
        }
    }
}
