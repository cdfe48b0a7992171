/*
 * Wraps a call to Chips.selectableChip in a two-argument composable lambda, capturing every chip
 * parameter plus two changed-flag words.
 */
package app.quarotia.ui2

import blocks.ComposableBlock
import foundation.BorderSpec
import graphics.ShapeSpec
import kotlin.jvm.internal.Lambda
import layout.PaddingSpec
import runtime.ComposeContext
import runtime.ComposeUtils
import text.TextStyleSpec
import ui.UiModifier

class FilterChipLambda(
    val selected: Boolean,
    val modifier: UiModifier,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val content: ComposableBlock,
    val textStyle: TextStyleSpec,
    val shape: ShapeSpec,
    val colors: ChipColors,
    val elevation: ChipElevation,
    val border: BorderSpec?,
    val minHeight: Float,
    val paddingValues: PaddingSpec,
    val changed: Int,
    val changedMask: Int,
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    /**
     * The flags passed on come from the captured changed and changedMask, not from the call's own
     * argument. changed is ORed with 1 before updateChangedFlags, while changedMask goes through
     * unaltered.
     */
    override fun invoke(composer: ComposeContext, unused: Int) {
        val changedFlags = ComposeUtils.updateChangedFlags(changed or 1)
        val maskFlags = ComposeUtils.updateChangedFlags(changedMask)
        Chips.selectableChip(
            selected, modifier, onClick, enabled, content, textStyle, shape, colors, elevation,
            border, minHeight, paddingValues, composer, changedFlags, maskFlags
        )
    }
}
