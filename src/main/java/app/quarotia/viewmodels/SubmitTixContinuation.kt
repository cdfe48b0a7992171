/*
 * Validates the feedback form and creates a ticket through the API. On success it selects the new
 * ticket, resets the form and reloads the list; errors land in the shared error message.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.launch
internal suspend fun FeedbackViewModel.submitTixContinuation(
) {
    val type = categoryState
    // These locals alias the view model's states, so the sending flag is the same one the list
    // reload toggles.
    val sending = loadingState
    val titleError = errorMessage
    val content = detailsState
    val title = titleState
    // Only empty strings fail, so whitespace-only text passes.
    if (title.value.length == 0 || content.value.length == 0) {
        titleError.value = ActivityResultHelper.context?.let { ctx ->
            StringResources.localize(ctx, "Title and content are required")
        } ?: "Title and content are required"
        return
    }

    sending.value = true
    titleError.value = null

    when (val result = API.createTix((title.value), (content.value), (type.value))) {
        is ApiResult.Success -> {
            Logger.success("工單已創建: ${result.data.uuid}", "TixVM")
            this.selectedId.value = (result.data.uuid)
            this.submitSucceeded.value = true

            // Resets the form to the default category "bug" with blank fields.
            type.value = "bug"
            title.value = ""
            content.value = ""

            // 重新加載工單列表
            viewModelScope.launch {
                // This runs as its own coroutine, so the submit call does not wait for the reload;
                // the reload also clears the error message.
                loadTixListContinuation()
            }
        }

        is ApiResult.Error -> {
            Logger.error("提交工單失敗: ${result.message}", "TixVM")
            titleError.value = ActivityResultHelper.context?.let { ctx ->
                StringResources.localize(ctx, "Failed to submit feedback")
            } ?: "Failed to submit feedback"
        }
    }
    sending.value = false
}
