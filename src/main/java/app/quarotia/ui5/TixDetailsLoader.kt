/*
 * Suspending block that reloads the ticket list and checks an optional open request against it by
 * uuid. On a match, pendingTixId takes that uuid and the sheet is hidden. If there is no match, or
 * the load returns null, the id is cleared and a localized error is set. Without a request, only
 * the load runs.
 */
package app.quarotia.ui5

import app.quarotia.i18n.StringResources
import app.quarotia.services.TixOpenRequest
import app.quarotia.viewmodels.FeedbackViewModel
import androidx.compose.runtime.MutableState
import helper.ActivityResultHelper
import kotlinx.coroutines.CoroutineScope

class TixDetailsLoader(
        val tixRequest: TixOpenRequest?,
        val feedbackViewModel: FeedbackViewModel,
        val pendingTixId: MutableState<String?>,
        val showSheet: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reset before the suspending load, so no earlier ticket stays pending while it runs.
        if (tixRequest != null) {
            pendingTixId.value = null
            showSheet.value = false
        }
        val loaded = feedbackViewModel.loadTixList()
        if (tixRequest != null) {
            if (loaded != null && loaded.any { it.uuid == tixRequest.uuid }) {
                showSheet.value = false
                pendingTixId.value = tixRequest.uuid
                return
            }
            pendingTixId.value = null
            val context = ActivityResultHelper.context
            // Without an app context, the untranslated text is used.
            val message = if (context != null) {
                StringResources.localize(context, "Failed to load ticket details")
            } else {
                "Failed to load ticket details"
            }
            feedbackViewModel.errorMessage.value = message
        }
    }
}
