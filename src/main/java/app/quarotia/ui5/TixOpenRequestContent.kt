/*
 * The content of the ticket dialog: TixOpenRequestScreen with the captured callback, request and
 * FeedbackViewModel, so the dialog window can render it again on recomposition.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import app.quarotia.services.TixOpenRequest
import app.quarotia.viewmodels.FeedbackViewModel

class TixOpenRequestContent(
    private val callback: () -> Unit,
    private val request: TixOpenRequest?,
    private val importState: FeedbackViewModel,
    flags: Int,
    private val variant: Int,
) {

    // Renders the request screen
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                TixOpenRequestScreen(callback, request, importState)
            }
            else -> {
                TixOpenRequestScreen(callback, request, importState)
            }
        }
    }
}
