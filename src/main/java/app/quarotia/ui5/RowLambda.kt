/*
 * The outer kind builds a fresh kind 0 RowLambda with the same title, style and state and passes
 * it as the surface's content. That inner instance draws LabelsKt.Header, whose callback is a
 * StateUpdateLambda over state kept in the composer across recompositions.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Composable lambda: kind 0 draws the header row, any other kind a full-size surface holding it. */
class RowLambda(
    val title: String,
    val style: x1.B_2,
    val state: MutableState<Any>,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    p1.startReplaceableGroup(35855359)
                    val captured = state
                    val changed = p1.changed(captured)
                    var rememberedValue = p1.rememberedValue()
                    // The callback is rebuilt only when a different state object arrives or
                    // nothing was remembered yet, so Header receives the same instance between
                    // recompositions.
                    if (changed || rememberedValue == Composer.Empty) { rememberedValue = StateUpdateLambda(captured, 7); p1.updateRememberedValue(rememberedValue) }

                    val content = rememberedValue as Function0<*>
                    p1.endReplaceableGroup()
                    LabelsKt.Header(title, style, content, p1, 64)
                }
            }
            else -> {
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    val modifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val color = (p1.consume(I.o0_2.a) as I.m0_2).n
                    val captured = state
                    I.l4_2.a(modifier, null, color, 0L, 0.0f, 0.0f, null, T.b_2.b(1075558015, p1, RowLambda(title, style, captured, 0)), p1, 12582918, 122)
                }
            }
        }
    }
}
