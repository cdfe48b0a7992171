/*
 * Adapts TixOpenRequestScreen to a composable lambda that takes a composer and a change mask. It
 * captures the callback, request and FeedbackViewModel so the screen can be rendered again with
 * whatever composer it is given.
 */
package app.quarotia.ui5

import app.quarotia.services.TixOpenRequest
import app.quarotia.viewmodels.FeedbackViewModel

class TixOpenRequestContent(
    private val callback: () -> Unit,
    private val request: TixOpenRequest,
    private val importState: FeedbackViewModel,
    flags: Int,
    private val variant: Int,
) : (L.p_2, Int) -> Unit {

    // Re-runs the request screen with forced recomposition flags
    override fun invoke(composer: L.p_2, changed: Int) {
        when (variant) {
            0 -> {
                val i = L.d_2.Z(65)
                // The incoming changed mask is not forwarded; the screen always receives the value
                // computed on the line above instead.
                TixOpenRequestScreen(callback, request, importState, composer, i)
            }
            else -> {
                val i = L.d_2.Z(65)
                TixOpenRequestScreen(callback, request, importState, composer, i)
            }
        }
    }
}
