/*
 * The body of the mini player under PlayerBar: a progress line along its top edge, the
 * NowPlayingCard with its restart and stop buttons, the play/pause bump in the gap between those
 * two buttons, and the elapsed and remaining times either beside the bump or below the controls.
 */
package app.changelog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized
import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.ui4.PlayerStopAction
import app.quarotia.ui4.PlayerToggleAction
import app.quarotia.ui4.PlaylistActions
import theme2.QuarotiaColors

/** Where PlayerBar puts the time labels: beside the bump when they are narrow, else below. */
enum class TimeLabelPosition {
    BESIDE_BUMP,
    BELOW_CONTROLS,
}

// The gap between the card's two buttons is centred 116 dp from the end edge (16 dp padding, a
// 44 dp button, 12 dp spacing and half of the 88 dp spacer); the 56 dp bump sits on it.
private const val BUMP_SIZE = 56f
private const val BUMP_END = 116f - BUMP_SIZE / 2

@Composable
fun PlayerBarContent(
    modifier: Modifier,
    pixelDensity: Float,
    isRtl: Boolean,
    colors: QuarotiaColors,
    trackColor: Color,
    progress: Float,
    duration: Double?,
    timeLabelPosition: TimeLabelPosition?,
    positionMs: Long,
    timeStyle: TextStyle,
    music: Music,
    playbackContext: PlaybackContext?,
    playlistName: String?,
    onRestart: PlayerToggleAction,
    onStop: PlayerStopAction,
    onOpen: PlaylistActions,
    onPlayPause: PlayerToggleAction,
    isPlaying: Boolean,
) {
    Column(modifier.background(colors.chromeBg)) {
        // The played part grows from the start edge, which is the right edge in RTL.
        Canvas(Modifier.fillMaxWidth().height(3.dp)) {
            ProgressBarCanvas(trackColor, progress, isRtl, colors.chromeAccent).invoke(this)
        }
        Box(Modifier.fillMaxWidth()) {
            NowPlayingCard(music, playbackContext, playlistName, 24f, onRestart, onStop, onOpen, Modifier.fillMaxWidth())
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 2.dp, end = BUMP_END.dp)
                    .size(BUMP_SIZE.dp)
                    .clip(CircleShape)
                    .background(colors.chromeAccent.copy(alpha = 0.15f))
                    .clickable(onClick = onPlayPause),
                contentAlignment = Alignment.Center,
            ) {
                PlayPauseButton(false, isPlaying, false, false, false, true)
            }
        }
        if (duration != null && timeLabelPosition != null) {
            // Beside the bump the labels keep to the width left of it; below the controls they
            // span the whole bar.
            val end = if (timeLabelPosition == TimeLabelPosition.BESIDE_BUMP) (BUMP_END + BUMP_SIZE).dp else 0.dp
            TimeLabels(duration, positionMs, timeStyle, Modifier.fillMaxWidth().padding(end = end, bottom = 6.dp))
        }
    }
}

/** The restart control of the card, drawn as skip-to-start. */
@Composable
fun SkipPreviousIcon(colors: QuarotiaColors, modifier: Modifier) {
    Icon(Icons.Filled.SkipPrevious, contentDescription = localized("Restart"), modifier = modifier, tint = colors.onChrome)
}

/**
 * The card's second control: it stops playback and closes the mini player (PlayerStopAction kind
 * 0, the close button of the older mini player), so it is drawn as a close mark.
 */
@Composable
fun StopIcon(colors: QuarotiaColors, modifier: Modifier) {
    Icon(Icons.Filled.Close, contentDescription = localized("Stop"), modifier = modifier, tint = colors.onChrome)
}
