/*
 * Compose UI for a playlist: a header with the track count and a reset button, then one row per
 * track showing its position, title, artist, duration, a more-options button and a trailing handle
 * box. Both composables read the top-level dp values as their spacing scale. Each row exposes
 * move-up and move-down as accessibility custom actions, so a screen reader can reorder tracks
 * without the handle. The moving itself is left to the callbacks the caller passes in.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
private val SpacingLarge = 24.dp
private val SpacingSmall = 8.dp
private val SpacingTiny = 4.dp
/**
 * IconSpacing aliases SpacingSmall, and ItemSpacing, RowSpacing, GapSpacing and RowGap chain back
 * to it, so all of them resolve to 8.dp. Changing SpacingSmall moves every one of them.
 */
private val IconSpacing = SpacingSmall
private val TouchTargetSize = 44.dp

/**
 * ContentPadding equals SpacingLarge, 24.dp, and TrackRow reuses it as the size of the handle
 * icon.
 */
private val ContentPadding = SpacingLarge
private val ItemSpacing = IconSpacing
private val RowSpacing = ItemSpacing
private val GapSpacing = RowSpacing
private val EdgePadding = 16.dp
private val HeaderPadding = 20.dp
private val InnerSpacing = 12.dp
private val ArtworkSize = 40.dp
private val IndexWidth = 18.dp
private val RowGap = GapSpacing


/**
 * Both IconButtons call the same resetAction, so the empty-state card only adds a second target
 * for it. ResetFlagAction is passed straight to onClick, so it must be callable as a no-argument
 * click handler.
 */
@Composable
fun PlaylistHeader(
    trackCount: Int,
    resetAction: ResetFlagAction,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is the localized word followed by the count filled into the localized
            // format, in parentheses; with trackCount 3 and untranslated strings it reads
            // "Playlist (3 tracks)". The localized format must take exactly one integer.
            Text(
                text = localized("Playlist") + " (" + String.format(localized("%d tracks"), trackCount) + ")",
                style = MaterialTheme.typography.titleSmall
            )

            IconButton(onClick = resetAction) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }

        // Shown only when the playlist is empty. It holds no text, just another refresh button
        // bound to resetAction.
        if (trackCount == 0) {
            Card(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = resetAction) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Lays out the index, a text column that takes the leftover width, the more button, then the
 * handle box.
 */
@Composable
fun TrackRow(
    index: Int,
    music: Music,
    onMore: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    modifier: Modifier
) {
    // Labels are resolved here, outside the semantics block, and captured by the action lambdas
    // below.
    val moveUpLabel = localized("Move up")
    val moveDownLabel = localized("Move down")

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes the whole row one accessibility node. Each action lambda
                // returns true to report the action as handled.
                customActions = listOf(
                    CustomAccessibilityAction(moveUpLabel) { onMoveUp(); true },
                    CustomAccessibilityAction(moveDownLabel) { onMoveDown(); true }
                )
            }
            .padding(vertical = SpacingTiny),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // index is zero-based, so the first track shows "1". The fixed SpacingLarge width makes
        // the title column start at the same x in every row.
        Text(
            text = "${index + 1}",
            modifier = Modifier.width(SpacingLarge),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )

        Spacer(modifier = Modifier.width(SpacingSmall))

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = music.title,
                style = MaterialTheme.typography.bodyMedium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(IconSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val artist = music.artist
                // A null or blank artist leaves only the duration on this line, and the line is
                // empty if duration is also null.
                if (!artist.isNullOrBlank()) {
                    Text(
                        text = artist,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // Duration is read as whole seconds. 3725 gives h=1, m=2, s=5 and "1:02:05"; 125
                // gives "2:05" because the hour field is dropped when it is zero.
                music.duration?.let { duration ->
                    val seconds = duration.toLong()
                    val h = seconds / 3600
                    val m = (seconds % 3600) / 60
                    val s = seconds % 60
                    val text = if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        IconButton(onClick = onMore) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }

        // The caller's modifier goes on this trailing handle box.
        Box(
            modifier = modifier.size(TouchTargetSize),
            contentAlignment = Alignment.Center
        ) {
            // The icon is 24.dp, centred in the 44.dp box, so the touch area is larger than the
            // glyph.
            Icon(
                imageVector = Icons.Default.DragHandle,
                contentDescription = null,
                modifier = Modifier.size(ContentPadding),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
