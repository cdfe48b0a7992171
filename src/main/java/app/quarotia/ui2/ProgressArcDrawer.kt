/*
 * Draws a full 360-degree ring in color, then an indicator arc in indicatorColor. The indicator's
 * start and sweep come from four animated values that are read on every draw.
 */
package app.quarotia.ui2

import g0.d_2
import g0.h_2
import m.H_2
import kotlin.math.abs

class ProgressArcDrawer(
    @JvmField val color: Long,
    @JvmField val strokeStyle: h_2,
    @JvmField val rotationState: H_2,
    @JvmField val sweepStartState: H_2,
    @JvmField val sweepEndState: H_2,
    @JvmField val offsetState: H_2,
    @JvmField val gapLength: Float,
    @JvmField val indicatorColor: Long,
) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        ArcDrawing.drawArc(scope, 0f, 360f, color, strokeStyle)

        val r = (rotationState.i.getValue() as Number).toFloat()
        val s = (sweepStartState.i.getValue() as Number).toFloat()
        val e = (sweepEndState.i.getValue() as Number).toFloat()
        val sweep = abs(s - e)
        val t = (offsetState.i.getValue() as Number).toFloat()
        // For r = 1, e = 10 and t = 0, this gives 10 + (216 % 360 - 90) = 136 degrees.
        val startAngle = e + (t + (r * 216f % 360f + -90f))
        // A butt cap (0) needs no extra angle to make room for the stroke ends
        val gap = if (strokeStyle.c == 0) {
            0f
        } else {
            (gapLength / (ArcDrawing.Diameter / 2) * 57.29578f) / 2f
        }

        // The sweep never falls below 0.1 degree, so the indicator is still drawn when the start
        // and end values meet.
        ArcDrawing.drawArc(scope, startAngle + gap, sweep.coerceAtLeast(0.1f), indicatorColor, strokeStyle)
    }
}
