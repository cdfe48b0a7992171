/*
 * Draws a 48 dp play or pause control. While loading it shows a loading indicator instead.
 * Otherwise it shows a play or pause icon with a localized label, tinted according to the row's
 * state.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.LocalQuarotiaColors
private class PlayPauseButton(
    private val loading: Boolean,
    private val playing: Boolean,
    private val selected: Boolean,
    private val highlighted: Boolean,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        if (loading) {
            CircularProgressIndicator(Modifier.size(48.dp))
        } else {
            val icon = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow
            val label = if (playing) localized("Pause") else localized("Play")
            // The order of these checks sets priority: selected beats highlighted, and highlighted
            // beats enabled. So a selected row that is disabled still gets the primary accent. The
            // faded onSurfaceVariant at 38% alpha is used only when all three flags are false.
            val tint = when {
                selected -> LocalQuarotiaColors.current.accent
                highlighted -> LocalQuarotiaColors.current.accentCaption
                enabled -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
            }
            Icon(imageVector = icon, contentDescription = label, modifier = Modifier.size(48.dp), tint = tint)
        }
    }
}
