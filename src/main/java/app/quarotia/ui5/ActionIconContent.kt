/*
 * Emits one minimum-touch icon button whose action is an ActionIconAction on the
 * FeedbackViewModel. Mode 0 pairs code 2 with DismissIcon, and any other mode pairs code 5 with
 * AlternateActionIcon. Both modes skip when the change mask under 0xb equals 2 and the composer
 * allows.
 */
package app.quarotia.ui5

import app.changelog.MinTouchButtons
import app.quarotia.viewmodels.FeedbackViewModel

class ActionIconContent(
    private val state: FeedbackViewModel,
    private val mode: Int,
) : (L.p_2, Int) -> Unit {

    override fun invoke(composer: L.p_2, changed: Int) {
        when (mode) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    MinTouchButtons.IconActionButton(ActionIconAction(state, 2), null, false, null, null, DismissIcon, composer, 100663296)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    MinTouchButtons.IconActionButton(ActionIconAction(state, 5), null, false, null, null, AlternateActionIcon, composer, 100663296)
                }
            }
        }
    }
}
