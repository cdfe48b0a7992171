/*
 * Places two measured children: the first at the top-left corner and the second flush with the
 * right edge at maxWidth, either on the same row or, when stacked, directly below the first child.
 */
package app.changelog

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

public class TwoColumnPlacementBlock(
    private val firstPlaceable: Placeable,
    private val secondPlaceable: Placeable,
    private val maxWidth: Int,
    private val stacked: Boolean
): Lambda<Unit>(1), (PlacementScope) -> Unit {
    /**
     * Placement uses the width and height the children already had when measured; nothing is
     * measured again here.
     */
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            firstPlaceable.place(0, 0)
            val secondWidth = secondPlaceable.width
            // The second child is right-aligned and moves below the first one when stacked.
            secondPlaceable.place(maxWidth - secondWidth, if (stacked) firstPlaceable.height else 0)
        }
    }
}
