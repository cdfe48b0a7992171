/*
 * Draws a horizontal progress bar: a track that fills the whole canvas, then a fill rectangle
 * whose width is the progress fraction times the canvas width.
 */
package app.changelog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressBarCanvas(val trackColor: Color, val progress: Float, val fromEnd: Boolean, val fillColor: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(color = trackColor, size = drawScope.size)
        val w = drawScope.size.width
        // NaN becomes 0 and other values are clamped to 0..1, so 1.4 on a 200 px canvas fills
        // exactly 200 px.
        val safe = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
        val px = safe * w
        // The filled part grows from the right edge when fromEnd is set
        val range = if (fromEnd) ProgressRange(w - px, w) else ProgressRange(0f, px)
        val end = range.end
        val start = range.start
        // Zero progress makes start equal end, so no fill is drawn; with fromEnd, 0.25 of 200 px
        // fills 150..200.
        if (end > start) {
            drawScope.drawRect(color = fillColor, topLeft = Offset(x = start, y = 0f), size = Size(width = end - start, height = drawScope.size.height))
        }
    }
}
