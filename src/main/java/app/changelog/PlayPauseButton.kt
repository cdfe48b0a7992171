/*
 * Draws the play/pause control in one of three forms: a spinner while loading, a text label when
 * overflow is set, or otherwise a 24 dp icon. isPlaying picks pause or play for both the label and
 * the icon.
 */
package app.changelog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.ui.AppHelpers
import theme2.ColorTokens
import app.quarotia.ui3.ActivityResultHelper
import app.quarotia.ui3.MusicUiHelpers
import app.quarotia.ui4.PlayerIcons

@Composable
fun PlayPauseButton(
    isLoading: Boolean,
    isPlaying: Boolean,
    overflow: Boolean,
    lockedPausedRequired: Boolean,
    isAtInternetCommonTime: Boolean,
    canSkip: Boolean,
) {
    when {
        isLoading -> {
            ActivityResultHelper.spinner(isPlaying, 24f, null)
        }
        overflow -> {
            val label = if (isPlaying) "Pause" else "Play"
            AppHelpers.Label(label)
        }
        else -> {
            val icon = if (isPlaying) MusicUiHelpers.pauseIcon() else PlayerIcons.playIcon()
            val label = if (isPlaying) "Pause" else "Play"
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = when {
                    lockedPausedRequired -> ColorTokens.dotActive
                    isAtInternetCommonTime -> ColorTokens.accentSecondary
                    canSkip -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                },
            )
        }
    }
}
