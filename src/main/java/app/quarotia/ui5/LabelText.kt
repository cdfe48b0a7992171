/*
 * Compose pieces for one search-result row and its download control. ResultItem is the entry
 * point. It lays out DownloadStateButton, the title, a tag row and ResultSubtitle, and adds
 * LabeledIconRow below when the state is SearchFailed. DownloadStateButton maps each ButtonState
 * subtype to an ActionButton or a spinner, so the caller changes all visuals by passing a new
 * state. The sizes at the top of LabelText are shared dp values kept as Float and turned into Dp
 * where they are used.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.quarotia.components.TagChipRow
import app.quarotia.models.SearchResult
import app.quarotia.format.formatFileSize
import app.quarotia.status.statusDisplay
import app.quarotia.theme.SuccessColor
import app.quarotia.viewmodels.ButtonState
import app.quarotia.viewmodels.ButtonStateIdle
import app.quarotia.viewmodels.ButtonStateNone
import app.quarotia.viewmodels.ButtonStateProgress
import app.quarotia.viewmodels.DefaultSettings
import app.quarotia.viewmodels.SearchFailed

object LabelText {

    val iconSize = 28.0f
    /**
     * Width and height of the action button. LabeledIconRow's start inset and the spinner box also
     * use it, so changing it keeps them aligned.
     */
    val buttonSize = 40.0f
    val progressSize = 24.0f
    val progressStrokeWidth = 3.0f
    /**
     * Also used as the size of the status icon in ResultSubtitle, which is 12 dp.
     */
    val contentPadding = 12.0f
    val tagSpacing = 6.0f

    val downloadedColor = SuccessColor

    /**
     * Error line with a dismiss button, shown under a failed result. The start inset of 12 +
     * buttonSize = 52 dp matches the 40 dp button plus the 12 dp spacer in ResultItem, so the text
     * lines up under the title. The label takes the remaining width.
     */
    @Composable
    fun LabeledIconRow(
        label: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = (12f + buttonSize).dp, top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.weight(1f)
            )
            // The 24 dp close button calls onClick, and its icon has no content description.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }

    /**
     * Builds one metadata line: duration and size joined by bullets, then the status icon and text
     * if there are any.
     */
    @Composable
    fun ResultSubtitle(result: SearchResult) {
        val secondaryColor = MaterialTheme.colorScheme.onSurfaceVariant

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // listOfNotNull drops a missing duration or size, so parts holds zero, one or two
            // strings. The bullets below go only between the parts that are present.
            val parts = listOfNotNull(
                result.duration?.let { dur ->
                    val totalSeconds = dur.toDouble().toLong()
                    val h = totalSeconds / 3600
                    val m = (totalSeconds % 3600) / 60
                    val s = totalSeconds % 60
                    if (h > 0) String.format("%d:%02d:%02d", h, m, s)
                    else String.format("%d:%02d", m, s)
                },
                result.size?.let {
                    formatFileSize(it.toLong())
                }
            )

            // A bullet goes before every part except the first.
            parts.forEachIndexed { i, part ->
                if (i > 0) {
                    Text(
                        "•",
                        style = MaterialTheme.typography.labelSmall,
                        color = secondaryColor
                    )
                }
                Text(
                    part,
                    style = MaterialTheme.typography.labelSmall,
                    color = secondaryColor
                )
            }

            // statusDisplay receives the primary color as an argument and returns the icon, text
            // and color triple used below.
            val statusInfo = result.status?.let {
                statusDisplay(it, MaterialTheme.colorScheme.primary)
            }

            if (statusInfo != null) {
                val (icon, text, color) = statusInfo

                // A status with empty text draws nothing, not even its icon.
                if (text.isNotEmpty()) {
                    // The bullet before the status appears only if a duration or size came first.
                    if (parts.isNotEmpty()) {
                        Text(
                            "•",
                            style = MaterialTheme.typography.labelSmall,
                            color = secondaryColor
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = color,
                            modifier = Modifier.size(contentPadding.dp)
                        )
                        Text(
                            text,
                            style = MaterialTheme.typography.labelSmall,
                            color = color
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the control for the current state. None and Idle start a download. Progress shows a
     * spinner in a box of buttonSize, so the row width stays the same. DefaultSettings shows the
     * downloaded mark and calls onOpenLocal. SearchFailed shows a retry that calls onStartDownload.
     * Any other ButtonState draws nothing.
     */
    @Composable
    fun DownloadStateButton(
        state: ButtonState,
        onStartDownload: () -> Unit,
        onOpenLocal: () -> Unit
    ) {
        when (state) {
            is ButtonStateNone -> {
                ActionButton(
                    Icons.Default.Add,
                    localized("Add and download"),
                    MaterialTheme.colorScheme.primary,
                    onStartDownload
                )
            }
            is ButtonStateIdle -> {
                ActionButton(
                    Icons.Default.Download,
                    localized("Download"),
                    MaterialTheme.colorScheme.primary,
                    onStartDownload
                )
            }
            is ButtonStateProgress -> {
                // The label is read before the Box so the semantics lambda holds the localized
                // string; the spinners themselves carry no description.
                val downloadingText = localized("Downloading")
                Box(
                    modifier = Modifier
                        .size(buttonSize.dp)
                        .semantics { contentDescription = downloadingText },
                    contentAlignment = Alignment.Center
                ) {
                    val progress = state.progress
                    // A non-null progress draws a determinate ring. Null means the amount is
                    // unknown, so the indeterminate spinner is used instead.
                    if (progress != null) {
                        CircularProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.size(progressSize.dp),
                            strokeWidth = progressStrokeWidth.dp
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(progressSize.dp),
                            strokeWidth = progressStrokeWidth.dp
                        )
                    }
                }
            }
            is DefaultSettings -> {
                ActionButton(
                    Icons.Default.CheckCircle,
                    localized("Downloaded"),
                    downloadedColor,
                    onOpenLocal
                )
            }
            is SearchFailed -> {
                ActionButton(
                    Icons.Default.Refresh,
                    localized("Retry download"),
                    MaterialTheme.colorScheme.error,
                    onStartDownload
                )
            }
            else -> {}
        }
    }

    @Composable
    fun ResultItem(
        result: SearchResult,
        buttonState: ButtonState,
        onStartDownload: () -> Unit,
        onOpenLocal: () -> Unit,
        onOpenOptions: () -> Unit,
        onDismissError: () -> Unit
    ) {
        // isNone drives three choices below: the click action, the title style and the title
        // color.
        val isNone = buttonState is ButtonStateNone

        // Tapping anywhere on the row calls onOpenOptions in the ButtonStateNone state and
        // onOpenLocal in every other state. This is separate from the button's own action.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = if (isNone) onOpenOptions else onOpenLocal)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                DownloadStateButton(buttonState, onStartDownload, onOpenLocal)

                Spacer(modifier = Modifier.width(12.dp))

                Column(modifier = Modifier.weight(1f)) {
                    // Results in any state other than None get a smaller, dimmer title. The title
                    // is cut to one line with an ellipsis.
                    Text(
                        result.title,
                        style = if (!isNone) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge,
                        color = if (!isNone) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // Category (if set) followed by the result's tags
                    val category = result.category?.takeIf { it.isNotEmpty() }
                    // The category comes first when it is non-null and non-empty. For example,
                    // category "Jazz" with tags ["live"] gives ["Jazz", "live"]. An empty category
                    // with no tags gives an empty list, which skips the chip row and its spacer.
                    val tags = (if (category != null) listOf(category) else emptyList()) + result.tags
                    if (tags.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        TagChipRow(tags, tagSpacing.dp)
                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    ResultSubtitle(result)
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The overflow icon is decorative only: it has no click handler and no content
                // description.
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(20.dp)
                )
            }

            // A smart cast lets the failure message be read. The error row sits under the whole
            // row, outside the inner Row.
            if (buttonState is SearchFailed) {
                LabeledIconRow(buttonState.message, onDismissError)
            }
        }
    }

    /**
     * Draws an icon and a label in one Row inside an IconButton fixed at buttonSize, both tinted
     * with the same color. The icon has no content description, so the label is the only readable
     * content.
     */
    @Composable
    fun ActionButton(
        icon: ImageVector,
        text: String,
        color: Color,
        onClick: () -> Unit
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(buttonSize.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(icon, contentDescription = null, tint = color)
                Text(
                    text,
                    style = MaterialTheme.typography.labelSmall,
                    color = color
                )
            }
        }
    }

    /**
     * Small label on a surfaceVariant background with the theme's extraSmall shape. It adds no
     * padding around the text.
     */
    @Composable
    fun CaptionText(message: String) {
        Surface(
            shape = MaterialTheme.shapes.extraSmall,
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
            Text(
                message,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
