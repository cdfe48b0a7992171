/*
 * Draws the play/pause control in one of three forms: a spinner while loading, a text label when
 * overflow is set, or otherwise a 24 dp icon. isPlaying picks pause or play for both the label and
 * the icon.
 */
package app.changelog

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.LocalQuarotiaColors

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
            CircularProgressIndicator(Modifier.size(24.dp))
        }
        overflow -> {
            val label = if (isPlaying) "Pause" else "Play"
            Text(label)
        }
        else -> {
            val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
            val label = if (isPlaying) "Pause" else "Play"
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = when {
                    lockedPausedRequired -> LocalQuarotiaColors.current.accent
                    isAtInternetCommonTime -> LocalQuarotiaColors.current.accentCaption
                    canSkip -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                },
            )
        }
    }
}
