/*
 * Renders a title and an action in one of three ways chosen by mode. Modes 0 and 1 call
 * MusicScreens, and mode 2 builds a top bar from a title slot and a navigation icon slot using
 * G2.a_2.a0 colours. Any other mode calls TitledScreen.
 */
package app.quarotia.ui5

import app.quarotia.bars.NavIconLambda
import app.changelog.TextLambda

class StringActionContent(
    private val title: String,
    private val action: x1.B_2,
    flags: Int,
    private val mode: Int,
) : (L.p_2, Int) -> Unit {

    /**
     * The two-argument constructor selects mode 2, the inline top bar.
     */
    constructor(title: String, action: x1.B_2) : this(title, action, 0, 2)

    override fun invoke(composer: L.p_2, changed: Int) {
        when (mode) {
            0, 1 -> MusicScreens(L.d_2.Z(65), composer, title, action)
            2 -> {
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val colors = G2.a_2.a0(composer)
                    I.y_2.c(
                        T.b_2.b(1811663961, composer, TextLambda(title, 11)),
                        null,
                        T.b_2.b(1200394903, composer, NavIconLambda(action, 11)),
                        null, 0.0f, null, colors, composer, 390, 186,
                    )
                }
            }
            else -> TitledScreen(L.d_2.Z(65), composer, title, action)
        }
    }
}
