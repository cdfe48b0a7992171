/*
 * Measures exactly two children and decides whether they fit side by side, then passes both
 * placeables and that decision to TwoColumnPlacementBlock. The layout always takes the full
 * incoming maxWidth.
 */
package app.changelog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

public object TwoColumnLayout: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With unbounded constraints each child reports its natural width; a list with fewer than
        // two measurables throws.
        val looseConstraints = Constraints()
        val firstPlaceable = measurables[0].measure(looseConstraints)
        val secondPlaceable = measurables[1].measure(looseConstraints)
        val maxWidth = constraints.maxWidth
        // Stack the two children when they don't fit side by side with a 12dp gap.
        val stacked = firstPlaceable.width.toDp() + 12.dp + secondPlaceable.width.toDp() > maxWidth.toDp()
        // At density 2, widths of 100px and 80px give 50+12+40 = 102dp, which exceeds a 200px
        // (100dp) maxWidth, so the two heights are added.
        val layoutHeight = if (stacked) firstPlaceable.height + secondPlaceable.height
        else max(firstPlaceable.height, secondPlaceable.height)
        val placeableBlock = TwoColumnPlacementBlock(firstPlaceable, secondPlaceable, maxWidth, stacked)
        val result = layout(maxWidth, layoutHeight, emptyMap(), placeableBlock)
        return result
    }
}
