/*
 * Builds one Material 3 list row for a TixItem. It fills the headline, supporting and trailing
 * slots from the item's fields and takes colours and text styles from the current MaterialTheme.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import app.quarotia.models.TixItem
import app.quarotia.services.Logger.formatTimestamp
import theme2.LocalQuarotiaColors

/**
 * List row for a ticket: title with an optional unread dot, category and
 * timestamp below, status badge at the end.
 */
@Composable
fun TixItemContent(
    unread: Boolean,
    item: TixItem
) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography

    // The 4 dp vertical padding is added outside the ListItem's own spacing.
    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot is composed only for unread rows, so read rows start directly with the
                // title.
                if (unread) {
                    val unreadLabel = localized("Unread")
                    // The test tag includes the item uuid, so each row's dot can be found on its
                    // own. The content description gives the textless dot a spoken label.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(LocalQuarotiaColors.current.divider, CircleShape)
                            .testTag("tix.unread.${item.uuid}")
                            .semantics { contentDescription = unreadLabel }
                    )
                }
                // The title is limited to one line so a long title cannot make the row taller.
                Text(text = item.title, maxLines = 1, style = typography.titleMedium)
            }
        },
        modifier = Modifier.padding(vertical = 4.dp),
        supportingContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TixCategoryLabel(category = item.category)
                // The tsM field is passed through formatTimestamp and shown in the theme's
                // secondary colour. SpaceBetween places it at the far end of the row from the
                // category.
                Text(
                    text = formatTimestamp(item.tsM),
                    style = typography.labelSmall,
                    color = colors.secondary
                )
            }
        },
        trailingContent = {
            TixStatusBadge(status = item.status)
        }
    )
}
