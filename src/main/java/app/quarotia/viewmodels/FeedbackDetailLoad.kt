/*
 * Loads one ticket's details through the owner's provider and publishes them to the owner's state,
 * setting the loading and error flags around the call. The unread revision is read before the
 * request, so observe can compare the fetched ticket against that baseline.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.ApiResult
import app.quarotia.services.LogLevel
import app.quarotia.services.LogPrivacyFormatter
import helper.ActivityResultHelper
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class FeedbackDetailLoad(private val owner: FeedbackViewModel, private val ticketId: String) {
    suspend fun load() {
        owner.loadingState.value = true; owner.errorMessage.value = null
        val baseline = owner.tixUnreadFactory().revision(ticketId)

        when (val result = owner.detailLoader(ticketId)) {
            is ApiResult.Success -> {
                // If the coroutine was cancelled during the request, this throws before any owner
                // state is written.
                coroutineContext.ensureActive()
                owner.selectionState.value = result.data.ticket
                owner.tixUnreadFactory().observe(result.data.ticket, baseline)
                owner.log(LogLevel.SUCCESS, LogPrivacyFormatter.feedbackDetail(ticketId))
            }
            is ApiResult.Error -> {
                owner.log(LogLevel.ERROR, LogPrivacyFormatter.apiResultError("Feedback detail load failed", result.code))
                owner.errorMessage.value = ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to load ticket details") }
                    ?: "Failed to load ticket details"
            }
        }

        owner.loadingState.value = false
    }
}
