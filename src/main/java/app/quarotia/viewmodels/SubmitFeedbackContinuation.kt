/*
 * Submits the feedback form held by a FeedbackViewModel and then resets it. The loading flag is
 * raised, the request is sent, and the outcome is applied: a success selects the new record, marks
 * it through the unread tracker, sets submitSucceeded, clears the form and starts a list reload,
 * while a failure sets a localized error message. The finally block always lowers loadingState and the
 * submitting guard.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import helper.ActivityResultHelper
import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.LogLevel
import app.quarotia.services.LogPrivacyFormatter
import kotlinx.coroutines.launch

internal suspend fun FeedbackViewModel.submitFeedback() {
    loadingState.value = true
    errorMessage.value = null
    try {
        val q = categoryState.value
        val title = titleState.value
        val content = detailsState.value
        // createTix takes the title as subject, the details as message and categoryState as
        // category.
        when (val result = API.createTix(title, content, q)) {
            is ApiResult.Success -> {
                log(
                    LogLevel.SUCCESS,
                    "Feedback created: ${result.data.uuid}"
                )
                selectedId.value = result.data.uuid
                tixUnreadFactory().created(result.data.uuid)
                submitSucceeded.value = true
                // Reset the form for the next submission
                categoryState.value = "bug"
                detailsState.value = ""
                titleState.value = ""
                // The reload runs in its own coroutine, so this function returns without waiting
                // for the list.
                viewModelScope.launch {
                    loadTixList()
                }
            }
            is ApiResult.Error -> {
                log(
                    LogLevel.ERROR,
                    LogPrivacyFormatter.apiResultError("Feedback submission failed", result.code)
                )
                errorMessage.value = ActivityResultHelper.context?.let {
                    StringResources.localize(it, "Failed to submit feedback")
                } ?: "Failed to submit feedback"
            }
        }
    } finally {
        loadingState.value = false
        // This runs on every exit, including a thrown exception, so a failed attempt never leaves
        // submitting stuck at true.
        submitting.set(false)
    }
}
