/*
 * Loads the feedback ticket list from the API, clearing any earlier error and holding the loading
 * flag while the request runs. On failure the ticket list stays as it was and a localized message
 * is set.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.Logger
import helper.ActivityResultHelper
internal suspend fun FeedbackViewModel.loadTixListContinuation(
) {
    loadingState.value = true
    errorMessage.value = null
    when (val result = API.getTixList()) {
        is ApiResult.Success -> {
            tickets.value = result.data.results
            Logger.info("已加載 ${result.data.results.size} 個工單", "TixVM")
        }

        is ApiResult.Error -> {
            Logger.error("載入工單列表失敗: ${result.message}", "TixVM")
            errorMessage.value = ActivityResultHelper.context?.let { ctx ->
                StringResources.localize(ctx, "Failed to load feedback")
            } ?: "Failed to load feedback"
        }
    }
    loadingState.value = false
}
