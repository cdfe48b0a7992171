/*
 * Colours and readouts of the music detail screen (ui5/PlayerScreen.kt), taken from the current
 * theme colours.
 */
package app.quarotia.ui

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme2.LocalQuarotiaColors

/** Tint of small icons on a dark background. */
val LightIconTint = Color.White.copy(alpha = 0.7f)

/** The screen's background: the base colour, slightly lighter at the top. */
fun backgroundBrush(color: Color): Brush = Brush.verticalGradient(listOf(color.copy(alpha = 0.92f), color))

/** The unfilled part of progress bars and sliders. */
@Composable
fun progressTrackColor(): Color = LocalQuarotiaColors.current.accent.copy(alpha = 0.2f)

@Composable
fun sliderColors(): SliderColors {
    val accent = LocalQuarotiaColors.current.accent
    return SliderDefaults.colors(
        thumbColor = accent,
        activeTrackColor = accent,
        inactiveTrackColor = progressTrackColor(),
    )
}

/**
 * The length in milliseconds the screen shows: the player's once it has loaded this track,
 * otherwise the stored duration in seconds of the record; null when neither is known.
 */
fun effectiveDuration(isCurrent: Boolean, playerDurationMs: Long, storedSeconds: Double?): Long? = when {
    isCurrent && playerDurationMs > 0L -> playerDurationMs
    else -> storedSeconds?.let { (it * 1000.0).toLong() }
}
