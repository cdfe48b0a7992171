/*
 * Draws the ticket detail screen from a ticket's data, one piece per list index. Indices 0 and 1
 * place a card through TixDetailHeader or TixDetailBody. Each card then calls TixDetailItems again
 * with 4 or 3 to fill itself, so the class works as both the list items and the card contents.
 * Index 2 is the replies heading. tixCategoryName turns a category key into display text.
 */
package app.quarotia.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized
import app.quarotia.models.TixDetail
import app.quarotia.services.Logger
import app.quarotia.ui5.TixStatusBadge

// Content of the ticket detail list items (0..2) and of its two cards (3 and the rest), chosen by index.
class TixDetailItems(val index: Int, val detail: TixDetail) {
    // scope is the receiver of the surrounding item or card block
    @Composable
    operator fun invoke(scope: Any?) {
        // Index 4 itself is never listed: it and every other value above 3 fall to else and draw
        // the header content, and so does a negative index. 0 and 1 draw only a card and re-enter
        // with 4 or 3, and those never lead back to 0 or 1, so the nesting stops after one level.
        when (index) {
            0 -> TixDetailHeader(detail)
            1 -> TixDetailBody(detail)
            2 -> {
                // The localized pattern must keep exactly one integer placeholder for the comment
                // count. If it is left as "Replies (%d)", three comments give "Replies (3)".
                Text(
                    text = String.format(localized("Replies (%d)"), detail.comments.size),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            3 -> {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(
                        text = localized("Description"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = detail.content, style = MaterialTheme.typography.bodyMedium)
                }
            }
            else -> Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The title is weighted 1f, so it takes the width the badge leaves and wraps. This
                // keeps the status badge at the right edge even with long titles.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = detail.title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge
                    )
                    TixStatusBadge(status = detail.status)
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Label,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.outline
                    )
                    // Going through tixCategoryName means an unrecognised category key still shows
                    // as readable text.
                    Text(
                        text = tixCategoryName(detail.category),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        timestampIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.outline
                    )
                    // The creation time tsA is shown using Logger's timestamp format.
                    Text(
                        text = Logger.formatTimestamp(detail.tsA),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

// The title card: title with status, category and creation time
@Composable
fun TixDetailHeader(detail: TixDetail) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // Passes the card's own content scope as scope. Index 4 selects the else branch: a title
        // row, a category row and a time row, spaced 12dp apart.
        TixDetailItems(4, detail)(this)
    }
}

// The description card
@Composable
fun TixDetailBody(detail: TixDetail) {
    // The top padding sits on the card's modifier, so it separates this card from the header card
    // above it.
    Card(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        TixDetailItems(3, detail)(this)
    }
}

/**
 * The four known keys map to localized labels. Any other key is shown with its first character
 * uppercased, so "billing" becomes "Billing" and an empty key stays empty.
 */
@Composable
fun tixCategoryName(category: String): String = when (category) {
    "bug" -> localized("Bug")
    "feature" -> localized("Feature")
    "question" -> localized("Question")
    "other" -> localized("Other")
    else -> category.replaceFirstChar { it.uppercase() }
}

/**
 * Supplies the clock icon shown beside the creation time.
 */
private fun timestampIcon(): ImageVector = Icons.Filled.Schedule
