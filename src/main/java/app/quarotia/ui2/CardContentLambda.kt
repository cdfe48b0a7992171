/*
 * Captures every CardContent argument and its changed flags, so the card can be composed again
 * just by calling this lambda with a Composer.
 */
package app.quarotia.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class CardContentLambda(
    val content: () -> Unit,
    val scrollState: Modifier,
    val style: SheetAnchorState,
    val spacing: Float,
    val shape: Shape,
    val background: Long,
    val contentColor: Long,
    val elevation: Float,
    val border: Long,
    val enterTransition: ComposableLambda,
    val cardColors: CardColors,
    val cardPadding: CardPadding,
    val exitTransition: ComposableLambda,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the low bit and passing it through updateChangedFlags forces CardContent to
        // recompose rather than skip. The incoming p2 is ignored, and only the captured flags are
        // used.
        val flags = updateChangedFlags(changed or 1)
        CardContent(
            content, scrollState, style,
            spacing, shape, background,
            contentColor, elevation, border,
            enterTransition, cardColors, cardPadding,
            exitTransition, p1, flags
        )
    }
}
