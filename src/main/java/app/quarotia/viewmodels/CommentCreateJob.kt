/*
 * Sends a new comment through the view model's replyHandler and updates the feedback state
 * around the call. The sending flag stays raised for the whole request. The draft, the search
 * results and the error message change only if the view model still points at the same target.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.ApiResult
import app.quarotia.services.LogLevel
import app.quarotia.services.LogPrivacyFormatter
import helper.ActivityResultHelper

/**
 * Creates a comment and performs all the state housekeeping.
 */
class CommentCreateJob(
    private val viewModel: FeedbackViewModel,
    private val targetId: String,
    private val content: String,
    private val draft: String,
) {
    suspend fun run() {
        val draft2 = viewModel.replyText
        val inFlight = viewModel.loading
        val isSending = viewModel.replySending
        isSending.value = true
        try {
            when (val result = viewModel.replyHandler(targetId, content)) {
                is ApiResult.Success -> {
                    viewModel.log(LogLevel.SUCCESS, "Comment added")
                    // The draft is cleared only when the last opened ticket is still this target and
                    // the draft still equals the text that was sent, so text typed during the
                    // request is kept.
                    if (viewModel.lastOpenedTicketId == targetId && draft2.value == draft) {
                        draft2.value = ""
                    }
                    // openTicket reruns only while the open ticket is this target.
                    if (viewModel.openTicketId == targetId) {
                        viewModel.openTicket(targetId)
                    }
                }
                is ApiResult.Error -> {
                    viewModel.log(
                        LogLevel.ERROR,
                        LogPrivacyFormatter.apiResultError(
                            "Comment creation failed",
                            result.code,
                        ),
                    )
                    // An error message is set only while the user is still on this target;
                    // otherwise the failure is just logged.
                    if (viewModel.openTicketId == targetId) {
                        val context = ActivityResultHelper.context
                        viewModel.errorMessage.value =
                            if (context != null) StringResources.localize(context, "Failed to add comment") else "Failed to add comment"
                    }
                }
            }
        } finally {
            // This block runs on success, API error and thrown exceptions alike, so both flags are
            // always cleared; inFlight is cleared here but never set in this method.
            isSending.value = false
            inFlight.set(false)
        }
    }
}
