/*
 * Lays out a row of chips and replaces those that do not fit with one overflow chip. Kind 0 is the
 * measure policy for a SubcomposeLayout. It measures every chip, finds how many still fit beside
 * the overflow chip using prefix widths, then places them vertically centred. Overflow chips are
 * made by overflowPlaceable and cached by count for one measure pass. Kind 1 composes
 * MusicUiHelpers.OverflowChipRow with the same chips and spacing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changelog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.quarotia.ui3.MusicUiHelpers
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Lambda

class ChipOverflowLayout : Lambda<Any?>, (Any?, Any?) -> Any? {
    private val kind: Int
    private val spacing: Dp
    private val chips: ArrayList<@Composable () -> Unit>

    /**
     * In the measure-policy form, invoke expects a SubcomposeMeasureScope and Constraints.
     */
    constructor(spacing: Dp, chips: ArrayList<@Composable () -> Unit>) : super(2) {
        this.kind = 0
        this.spacing = spacing
        this.chips = chips
    }

    /**
     * In the composable form, invoke expects the Composer as its first argument.
     */
    constructor(chips: ArrayList<@Composable () -> Unit>, spacing: Dp, unused: Int) : super(2) {
        this.kind = 1
        this.chips = chips
        this.spacing = spacing
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                // Minimums are dropped so a parent's minimum size cannot stretch each chip.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val spacingPx = with(scope) { spacing.roundToPx() }
                val placeables = scope.subcompose("chips") { chips.forEach { it() } }
                    .map { it.measure(looseConstraints) }
                val overflowCache = HashMap<Int, Placeable>()
                var visibleCount: Int
                if (constraints.hasBoundedWidth) {
                    val chipWidths = placeables.map { it.width }
                    val maxWidth = constraints.maxWidth
                    val overflowWidth = ChipSubcomposeLambda(overflowCache, scope, looseConstraints)
                    visibleCount = chipWidths.size
                    // offsets[n] is the width taken by the first n chips and the gaps between them
                    val offsets = IntArray(visibleCount + 1)
                    for (index in 0 until visibleCount) {
                        // A gap is added only before the second and later chips; with widths 40,
                        // 50 and 30 and spacing 8, offsets become 0, 40, 98 and 136.
                        offsets[index + 1] = chipWidths[index] + offsets[index] + (if (index > 0) spacingPx else 0)
                    }
                    if (offsets[visibleCount] > maxWidth) {
                        // Keep the most chips that still leave room for the overflow chip
                        var index = visibleCount - 1
                        while (true) {
                            if (index < 0) {
                                // No chip fits beside the overflow chip, so all chips are hidden.
                                visibleCount = 0
                                break
                            }
                            // The value end is the width of the first index chips plus the gap
                            // before the overflow chip, which is asked for the hidden count
                            // visibleCount - index. With maxWidth 120 and an overflow chip 24
                            // wide, index 2 gives 98+8+24 = 130, which is too wide. Index 1 gives
                            // 40+8+24 = 72, so one chip stays visible and two are hidden.
                            val end = offsets[index] + (if (index > 0) spacingPx else 0)
                            if ((overflowWidth(visibleCount - index) as Number).toInt() + end <= maxWidth) {
                                visibleCount = index
                                break
                            }
                            index--
                        }
                    }
                } else {
                    // When the width is unbounded, every chip is shown and no overflow chip is
                    // made.
                    visibleCount = placeables.size
                }
                val hiddenCount = placeables.size - visibleCount
                val visible = placeables.take(visibleCount)
                val overflow = if (hiddenCount > 0) {
                    listOf(overflowPlaceable(overflowCache, scope, looseConstraints, hiddenCount))
                } else {
                    emptyList()
                }
                val row = visible + overflow
                val height = row.maxOfOrNull { it.height } ?: 0
                val contentWidth = row.sumOf { it.width }
                val gaps = row.size - 1
                // The width is the chip widths plus one gap between each pair, clamped to the
                // incoming constraints; an empty row starts from 0.
                val width = ((if (gaps < 0) 0 else gaps) * spacingPx + contentWidth)
                    .coerceIn(constraints.minWidth, constraints.maxWidth)
                return scope.layout(width, height, emptyMap()) {
                    var x = 0
                    row.forEach { placeable ->
                        placeable.placeRelative(x, (height - placeable.height) / 2)
                        x += placeable.width + spacingPx
                    }
                }
            }
            else -> {
                MusicUiHelpers.OverflowChipRow(chips, spacing, first as Composer, updateChangedFlags(27705))
                return Unit
            }
        }
    }

    companion object {
        /**
         * Returns the measured overflow chip for a count and subcomposes it only the first time
         * that count is seen in the cache. The slot id includes the count because SubcomposeLayout
         * needs distinct slot ids within one measure pass.
         */
        @JvmStatic
        fun overflowPlaceable(
            cache: HashMap<Int, Placeable>,
            scope: SubcomposeMeasureScope,
            constraints: Constraints,
            visibleCount: Int,
        ): Placeable =
            cache.getOrPut(visibleCount) {
                @Suppress("UNCHECKED_CAST")
                val content = composableLambdaInstance(
                    -1556978113,
                    true,
                    ToolbarLabelLambda(visibleCount),
                ) as @Composable () -> Unit
                scope.subcompose("overflow-$visibleCount", content)
                    .first()
                    .measure(constraints)
            }
    }
}
