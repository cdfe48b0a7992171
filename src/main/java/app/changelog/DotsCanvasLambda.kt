/*
 * Draws a rounded track and a dot at its start. The track is filled with the brush that x2.g_2.f
 * builds from three dotTrack shades at falling alpha. The dot is dotActive when the boolean is
 * set, and otherwise dotTrack at 60% alpha.
 */
package app.changelog

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import theme2.ColorTokens
import kotlin.jvm.internal.Lambda

class DotsCanvasLambda(
    private val onDismissRequest: Dp,
    private val titleText: Dp,
    private val negativeButtonText: Boolean,
) : Lambda<Unit>(1), (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val base = ColorTokens.dotTrack
        val dimming = listOf(
            base.copy(alpha = 0.75f),
            base.copy(alpha = 0.55f),
            base.copy(alpha = 0.35f),
        )
        val brush = x2.g_2.f(dimming)
        with(canvas) {
            // The corner radius is half of onDismissRequest in pixels; for 8 dp at density 2 that
            // is 8 px.
            val cornerRadius = onDismissRequest.toPx() / 2f
            drawRoundRect(brush = brush, cornerRadius = CornerRadius(cornerRadius, cornerRadius))
            val active = if (negativeButtonText) ColorTokens.dotActive else base.copy(alpha = 0.6f)
            // The dot's diameter is titleText, and its centre sits half a diameter in, so its left
            // edge touches the track's left edge at mid-height.
            drawCircle(
                color = active,
                radius = titleText.toPx() / 2f,
                center = Offset(titleText.toPx() / 2f, size.height / 2f),
            )
        }
    }
}
