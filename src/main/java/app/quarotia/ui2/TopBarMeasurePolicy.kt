/*
 * Measures a top bar whose three children are found by layout id: navigation icon, action icons
 * and title. Both icons are measured first so the title can be limited to the width they leave.
 * The title's first baseline, the height and all placeables are then passed to TopBarPlacement,
 * which positions them across the full incoming width.
 */
package app.quarotia.ui2

import common.EmptyMap
import layout.HorizontalArrangement
import layout.VerticalArrangement
import math.MathUtils
import measure.AlignmentLines
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import unit.Constraints

class TopBarMeasurePolicy(val topBarConfig: UiMessageSink, val verticalAlignment: VerticalArrangement, val horizontalAlignment: HorizontalArrangement) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Mask 14 keeps every bound of the incoming constraints except minWidth, which becomes 0.
        val navigationIconPlaceable = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "navigationIcon" }.measure(Constraints.copy(constraints, 0, 0, 0, 0, 14))
        val actionIconPlaceable = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "actionIcons" }.measure(Constraints.copy(constraints, 0, 0, 0, 0, 14))
        // Unbounded width passes through unchanged; otherwise both icon widths are subtracted and
        // the result is clamped at 0. For example, 360 - 48 - 96 leaves 216 for the title.
        val maxWidth = if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
            Constraints.maxWidth(constraints)
        } else {
            (Constraints.maxWidth(constraints) - navigationIconPlaceable.width - actionIconPlaceable.width).coerceAtLeast(0)
        }
        val titlePlaceable = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "title" }.measure(Constraints.copy(constraints, 0, maxWidth, 0, 0, 12))
        // A missing baseline is reported as Int.MIN_VALUE and is mapped to 0.
        val titleHeightOffset = titlePlaceable.get(AlignmentLines.firstBaseline).takeIf { it != Int.MIN_VALUE } ?: 0
        // This always evaluates to 0, so resultHeight equals the incoming maxHeight.
        val constrainedHeight = if (0.0f.isNaN()) 0 else MathUtils.roundToInt(0.0f)
        val resultHeight = if (Constraints.maxHeight(constraints) == Int.MAX_VALUE) {
            Constraints.maxHeight(constraints)
        } else {
            Constraints.maxHeight(constraints) + constrainedHeight
        }
        val layoutWidth = Constraints.maxWidth(constraints)
        val placement = TopBarPlacement(navigationIconPlaceable, resultHeight, titlePlaceable, verticalAlignment, constraints, actionIconPlaceable, this, horizontalAlignment, titleHeightOffset)
        return layout(layoutWidth, resultHeight, EmptyMap.INSTANCE, placement)
    }
}
