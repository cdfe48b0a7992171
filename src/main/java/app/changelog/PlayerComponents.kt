/*
 * Builds the player chrome from the current track and playback state. PlayerBar picks where the
 * time labels go and supplies the chrome content colour before delegating to PlayerBarContent.
 * NowPlayingCard shows the title, artist and playback source beside two ControlButtons, and
 * TimeLabels lays out elapsed and remaining time with TwoColumnLayout. Colours come from
 * LocalQuarotiaColors throughout.
 */
package app.changelog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import helper.ActivityResultHelper.appContext
import app.quarotia.ui4.PlayerStopAction
import app.quarotia.ui4.PlayerToggleAction
import app.quarotia.ui4.PlaylistActions
import app.quarotia.format.formatDuration
import app.quarotia.i18n.StringResources.localize
import kotlin.math.max
import theme2.LocalQuarotiaColors

public val spacingSmall = 2.dp
public val spacingLarge = 8.dp
/**
 * Defaults to Color.Unspecified when no provider sets a value.
 */
public val localContentColor = compositionLocalOf<Color> {
    Color.Unspecified
}

/**
 * Draws nothing at all when there is no current track.
 */
@Composable
public fun PlayerBar(
    music: Music?,
    isPlaying: Boolean,
    progress: Float,
    positionMs: Long,
    durationSeconds: Long,
    playbackContext: PlaybackContext?,
    playlistName: String?,
    onPlayPause: PlayerToggleAction,
    onRestart: PlayerToggleAction,
    onStop: PlayerStopAction,
    onOpen: PlaylistActions,
    modifier: Modifier
) {
    if (music == null) {
        return
    }
    val colors = LocalQuarotiaColors.current
    val density = LocalDensity.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val pixelDensity = density.density
    // Tabular figures give every digit the same width, so the measured label width does not change
    // as the time ticks.
    val timeStyle = MaterialTheme.typography.labelSmall.copy(fontFeatureSettings = "tnum")
    val textMeasurer = rememberTextMeasurer()
    val duration = music.duration
    // Stays null when the track has no duration, and PlayerBarContent then receives no placement.
    var timeLabelPosition: TimeLabelPosition? = null
    if (duration != null) {
        // Measures the remaining-time label at its longest, when nothing has played yet; a
        // negative duration is clamped to zero. For 3.4567 seconds, round(3456.7) gives 3457 ms,
        // formatted as 3.457 s.
        val remainingText = "-" + formatDuration(max(0L, Math.round(duration * 1000.0)) / 1000)
        val measured = textMeasurer.measure(remainingText, timeStyle)
        // Narrow time labels fit beside the bump, wider ones go below the controls.
        timeLabelPosition = if (with(density) { measured.size.width.toDp() } <= 52.dp) {
            TimeLabelPosition.BESIDE_BUMP
        } else {
            TimeLabelPosition.BELOW_CONTROLS
        }
    }
    // Track colour is the chrome foreground at 20% opacity.
    val trackColor = colors.onChrome.copy(alpha = 0.2f)
    // Content below that reads LocalContentColor picks up the chrome foreground colour.
    CompositionLocalProvider(LocalContentColor provides colors.onChrome) {
        PlayerBarContent(
            modifier,
            pixelDensity,
            isRtl,
            colors,
            trackColor,
            progress,
            duration,
            timeLabelPosition,
            positionMs,
            timeStyle,
            music,
            playbackContext,
            playlistName,
            onRestart,
            onStop,
            onOpen,
            onPlayPause,
            isPlaying
        )
    }
}

/**
 * The clickable box is always a 44dp touch target; the icon is centred horizontally, pushed down
 * by topPadding and sized to buttonSize, both in dp.
 */
@Composable
public fun ControlButton(
    onClick: () -> Unit,
    topPadding: Float,
    buttonSize: Float,
    content: @Composable (Modifier) -> Unit
) {
    // With a null interaction source the ripple indication creates its own, and Role.Button lets
    // accessibility services announce the box as a button.
    Box(
        modifier = Modifier
            .size(44.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        content(Modifier.padding(top = topPadding.dp).size(buttonSize.dp))
    }
}

@Composable
public fun NowPlayingCard(
    music: Music,
    playbackContext: PlaybackContext?,
    playlistName: String?,
    rowHeight: Float,
    onRestart: PlayerToggleAction,
    onStop: PlayerStopAction,
    onOpenQueue: PlaylistActions,
    modifier: Modifier
) {
    val colors = LocalQuarotiaColors.current
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Takes whatever width the two buttons and the spacer leave, is at least as tall as the
        // 44dp buttons, and opens the queue when tapped.
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 44.dp)
                .clickable(onClick = onOpenQueue),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = music.title,
                    color = colors.onChrome,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                )
                // A blank artist is treated as missing, so no second line is shown.
                val artistName = music.artist?.takeIf { it.isNotBlank() }
                if (artistName != null) {
                    Text(
                        text = artistName,
                        color = colors.onChromeSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (playbackContext != null) {
                    // Labels are localized only when an app context is available and otherwise use
                    // the English text. A SINGLE context yields an empty string, which the blank
                    // check below hides.
                    val sourceLabel = when (playbackContext) {
                        is PlaybackContext.SINGLE -> ""
                        is PlaybackContext.TAG -> {
                            val context = appContext
                            val label = if (context != null) localize(context, "From Tag") else "From Tag"
                            "$label: ${playbackContext.name}"
                        }
                        is PlaybackContext.PLAYLIST -> {
                            val context = appContext
                            val label = if (context != null) localize(context, "From Playlist") else "From Playlist"
                            // The playlist name is appended only when it is known; otherwise the
                            // bare label is shown.
                            if (playlistName != null) "$label: $playlistName" else label
                        }
                        is PlaybackContext.SCHEDULE -> {
                            val context = appContext
                            if (context != null) localize(context, "From Schedule") else "From Schedule"
                        }
                    }
                    if (sourceLabel.isNotBlank()) {
                        Text(
                            text = sourceLabel,
                            color = colors.onChromeSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
        // Vertical offset that centres a button of this size within the 44dp touch target.
        val iconOffset = (44f - rowHeight) / 2 + 0f
        // The coefficients add one sixth of rowHeight to the offset: for 24 that is 22 + 10 - 18 =
        // 14, so the restart icon sits 4dp lower than the stop icon.
        ControlButton(onRestart, 0.9166667f * rowHeight + iconOffset - 0.75f * rowHeight, rowHeight) { iconModifier ->
            SkipPreviousIcon(colors, iconModifier)
        }
        // The 88dp zero-height spacer sets the gap between the two buttons.
        Spacer(Modifier.width(88.dp).height(0.dp))
        ControlButton(onStop, iconOffset, rowHeight) { iconModifier ->
            StopIcon(colors, iconModifier)
        }
    }
}

/**
 * Takes duration in seconds but position in milliseconds. Elapsed time is shown on the left and
 * remaining time on the right, and the pair stacks when it does not fit on one row.
 */
@Composable
public fun TimeLabels(
    duration: Double,
    position: Long,
    style: TextStyle,
    modifier: Modifier
) {
    val colors = LocalQuarotiaColors.current
    Layout(
        content = {
            Text(
                text = formatDuration(position / 1000),
                color = colors.onChromeSecondary,
                softWrap = false,
                maxLines = 1,
                style = style
            )
            Text(
                text = "-" + formatDuration(max(0L, Math.round(duration * 1000.0) - position) / 1000),
                color = colors.onChromeSecondary,
                softWrap = false,
                maxLines = 1,
                style = style
            )
        },
        modifier = modifier.padding(horizontal = 16.dp),
        measurePolicy = TwoColumnLayout
    )
}
