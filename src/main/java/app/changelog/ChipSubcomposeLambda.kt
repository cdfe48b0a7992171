/*
 * Serves as a one-argument callback with two uses, chosen by the constructor. The first form takes
 * a hidden-chip count and returns the width in pixels of the overflow chip for that count. It
 * shares the caller's placeable cache, so each count is subcomposed only once while
 * ChipOverflowLayout trims chips. The second form receives a placement scope and places a
 * placeable inside the given space. The offset comes from the holder's b value with left-to-right
 * direction.
 */
package app.changelog

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import java.util.HashMap
import kotlin.jvm.internal.Lambda

class ChipSubcomposeLambda private constructor(
    private val kind: Int,
    private val source: Any,
    private val target: Any,
    private val loadConstraints: Constraints?,
    private val space: IntSize?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    constructor(cache: HashMap<Int, Placeable>, scope: SubcomposeMeasureScope, loadConstraints: Constraints) :
        this(0, cache, scope, loadConstraints, null)

    constructor(alignmentHolder: l.i_2, placeable: Placeable, space: IntSize) :
        this(1, alignmentHolder, placeable, null, space)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is the number of hidden chips, and the result is only the measured
                // width.
                val hiddenCount = (value as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                return ChipOverflowLayout.overflowPlaceable(
                    source as HashMap<Int, Placeable>,
                    target as SubcomposeMeasureScope,
                    loadConstraints!!,
                    hiddenCount,
                ).width
            }
            else -> {
                val placementScope = value as Placeable.PlacementScope
                val alignment = (source as l.i_2).b
                val placeable = target as Placeable
                val offset = alignment.align(
                    IntSize(placeable.width, placeable.height),
                    space!!,
                    LayoutDirection.Ltr,
                )
                with(placementScope) { placeable.place(offset) }
                return Unit
            }
        }
    }
}
