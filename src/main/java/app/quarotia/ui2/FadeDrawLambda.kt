/*
 * Draws a segment from 0 to the progress returned by invoke, then a second segment from a gap past
 * that point to the end, then calls afterDraw.
 */
package app.quarotia.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import kotlin.math.min

class FadeDrawLambda(val ruler: Int, val width: Dp, val invoke: () -> Float, val startColor: Long, val endColor: Long, val afterDraw: (DrawScope) -> Unit) : Lambda(1), Function1<DrawScope, Unit>{
    override operator fun invoke(p1: DrawScope) {
        val colorStop = p1.size.height
        // Gap as a fraction of the width; widened by the stroke height unless ruler is 0 or the area is taller than wide
        val colorStop2 = with(p1) {
            (if (ruler == 0 || (p1.size.height > p1.size.width))
                width
            else width + colorStop.toDp()) / p1.size.width.toDp()
        }
        val v = invoke()
        // The gap is capped at the progress itself. For v = 0.2 and a gap of 0.1 the second
        // segment starts at 0.3, and it is skipped once that start passes 1.
        val v2 = min(v, colorStop2) + v
        if (v2 <= 1.0f) drawLinearSegment(
            p1,
            v2,
            1.0f,
            startColor,
            colorStop,
            ruler
        )
        drawLinearSegment(
            p1,
            0.0f,
            v,
            endColor,
            colorStop,
            ruler
        )
        afterDraw.invoke(p1)
    }
}
