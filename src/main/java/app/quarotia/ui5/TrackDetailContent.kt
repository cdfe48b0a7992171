/*
 * Renders a track's metadata panel as one vertical Column: the title, an optional artist, a
 * duration and size row, a tappable URL line with a download button beside it, optional tag chips
 * and a download hint. The only local state is showFullUrl. Tapping the URL area flips it, which
 * both expands the URL text and reveals the MD5 line. Callers supply behaviour through the
 * lambdas: onTapUrl fires before the toggle, onDownloadClick drives the cloud button, and tag
 * chips appear only when onTagClick is given. isDownloaded picks the cloud icon and hides the hint
 * banner.
 */
package app.quarotia.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.changelog.TagChips
import app.quarotia.format.formatFileSize
import app.quarotia.i18n.localized as t
import app.quarotia.models.Music
import theme2.LocalQuarotiaColors
import theme2.QuarotiaColors

/**
 * Shared content for displaying music metadata.
 *
 * @param track The music to display details for
 * @param palette The color palette for theming
 * @param onTagClick Callback when a tag is clicked
 * @param isDownloaded Whether the track is downloaded locally
 * @param onTapUrl Callback when URL is tapped
 * @param onDownloadClick Callback for the download button
 */
@Composable
fun TrackDetailContent(
    track: Music,
    palette: QuarotiaColors = LocalQuarotiaColors.current,
    onTagClick: ((String) -> Unit)? = null,
    isDownloaded: Boolean = false,
    onTapUrl: (() -> Unit)? = null,
    onDownloadClick: () -> Unit = {},
) {
    // The URL text, the URL formatting branch and the MD5 row all read this value. It starts
    // collapsed and, being saveable, is restored after a configuration change or process
    // recreation.
    var showFullUrl by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Show Title (no section label)
        Text(text = track.title, color = palette.onChrome, style = MaterialTheme.typography.headlineSmall)

        // Show Artist
        track.artist?.takeUnless { it.isBlank() }?.let { artist ->
            Spacer(Modifier.height(8.dp))
            // The whole artist block, including its spacer, is skipped when the artist is null or
            // only whitespace, so no empty label is drawn.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = t("Artist") + ": ",
                    color = palette.onChromeSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = artist,
                    color = palette.onChrome,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // The row is emitted when at least one of duration or size exists. Each half checks its
        // own value, so either can appear alone.
        if (track.duration != null || track.size != null) {
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                track.duration?.let { length ->
                    val duration = length.toDouble()

                    Text(
                        text = t("Duration") + ": ",
                        color = palette.onChromeSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // The Double-to-Long conversion drops fractional seconds. For example, 3725.9
                    // becomes 3725, which gives hours 1, minutes 2 and seconds 5.
                    val totalSeconds = duration.toLong()
                    val hours = totalSeconds / 3600
                    val minutes = (totalSeconds % 3600) / 60
                    val seconds = totalSeconds % 60
                    // Hours appear only when nonzero: 3725 formats as 1:02:05 and 125 as 2:05.
                    // Minutes are not padded in the short form, so 65 gives 1:05.
                    val formattedDuration = if (hours > 0) {
                        String.format("%d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%d:%02d", minutes, seconds)
                    }

                    Text(
                        text = formattedDuration,
                        color = palette.onChrome,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                track.size?.let { size ->
                    if (track.duration != null) Spacer(Modifier.width(20.dp))
                    // The 20dp gap before this label is added only when the duration group comes
                    // first, so a size shown alone starts flush left.
                    Text(
                        text = t("Size") + ": ",
                        color = palette.onChromeSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    Text(text = formatFileSize(size.toLong()), color = palette.onChrome, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        Spacer(Modifier.height(8.dp))
        // Because of the weight modifier, the URL column takes the remaining width, which keeps
        // the download button at the row's end even when the URL is long.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Tapping is enabled for local files or non-empty URLs. onTapUrl runs first and then
            // showFullUrl flips, so each tap alternates between expanded and collapsed.
            Column(
                modifier = Modifier.weight(1f)
                    .clickable(
                        enabled = track.isLocalFile() || track.url.isNotEmpty(),
                        onClick = {
                            onTapUrl?.invoke()
                            showFullUrl = !showFullUrl
                        },
                    ),
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = t("URL") + ": ",
                        color = palette.onChromeSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Branch order matters. Local files and empty URLs get their own labels
                    // whatever the expansion state, so only a remote URL changes with showFullUrl.
                    val displayUrl =
                        when {
                            track.isLocalFile() -> t("Local")
                            track.url.isEmpty() -> t("None")
                            showFullUrl -> track.url
                            else -> {
                                // Smart truncation: domain-aware formatting for long URLs
                                try {
                                    // Parsing throws for strings that are not valid URLs, and the
                                    // catch below then shows the raw string.
                                    val url = java.net.URL(track.url)
                                    val host = url.host
                                    if (host != null) {
                                        // This takes the last path segment, or the whole path when
                                        // it has no slash. For example, a URL of 40 or more
                                        // characters with path /a/b/c.mp3 splits into four parts
                                        // and displays as host/…/c.mp3. A path of /c.mp3 splits
                                        // into only two parts, so that URL stays whole, as do all
                                        // URLs under 40 characters.
                                        val path = url.path.substringAfterLast('/', url.path)

                                        // Only truncate long URLs (40+ chars) with deep paths
                                        if (track.url.length >= 40 && url.path.split('/').size > 2) {
                                            "$host/…/$path"
                                        } else {
                                            track.url
                                        }
                                    } else {
                                        track.url
                                    }
                                } catch (e: Exception) {
                                    track.url
                                }
                            }
                        }
                    // Collapsed text is clipped to one line, while expanded text has no line limit
                    // so the full URL wraps.
                    Text(
                        text = displayUrl,
                        color = palette.onChrome.copy(alpha = 0.8f),
                        maxLines = if (showFullUrl) Int.MAX_VALUE else 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // Show MD5
                track.md5?.let { md5 ->
                    if (showFullUrl) {
                        // MD5 appears only while expanded and only when the track has one. It sits
                        // inside the clickable column, so the same tap both reveals and hides it.
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = t("MD5") + ": ",
                                color = palette.onChromeSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Text(
                                text = md5,
                                color = palette.onChrome.copy(alpha = 0.8f),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }

            // This spacer is always added, even when the button below is left out for local files.
            Spacer(Modifier.width(12.dp))
            // Download button (not shown for local files)
            if (!track.isLocalFile()) {
                // The icon reflects isDownloaded, and the click only forwards to onDownloadClick,
                // leaving any download work to the caller.
                IconButton(onClick = onDownloadClick) {
                    Icon(
                        imageVector = if (isDownloaded) Icons.Filled.CloudDone else Icons.Filled.CloudDownload,
                        contentDescription = null,
                        tint = palette.onChrome,
                    )
                }
            }
        }

        // Show Tags
        if (onTagClick != null && track.tags.isNotEmpty()) {
            // Tags need both a non-empty list and a click handler. The chips are height-capped by
            // TagsMaxHeight and scroll horizontally.
            Spacer(Modifier.height(8.dp))
            TagChips(
                tags = track.tags,
                chipTextColor = palette.onChrome,
                onTagClick = onTagClick,
                modifier = Modifier.heightIn(max = TagsMaxHeight).horizontalScroll(rememberScrollState()),
            )
        }

        // Download Hint Banner (for non-downloaded tracks)
        if (!isDownloaded) {
            Spacer(Modifier.height(8.dp))
            // The hint is shown whenever isDownloaded is false. Native palettes use the muted
            // token at 90% alpha, and other palettes use their onChrome color.
            Text(
                text = t("Tap the cloud icon above to download this music for offline playback"),
                color = if (palette.isNative) palette.onChromeSecondary.copy(alpha = 0.9f) else palette.onChrome,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
