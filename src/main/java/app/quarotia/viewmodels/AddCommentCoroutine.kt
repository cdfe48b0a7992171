/*
 * Sends the reply text as a comment on a ticket and, once the server accepts it, reloads that
 * ticket into selectionState. The replySending flag covers only the add call. The reload runs in
 * its own coroutine with its own loadingState flag, so this function can return before the reload
 * finishes.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.launch
/**
 * 添加評論
 * - 驗證評論內容
 * - 調用 API 添加評論
 * - 成功後重新載入工單詳情，更新 selectionState 中的 ticket 資料
 */
suspend fun AddCommentCoroutine(viewModel: FeedbackViewModel, tixId: String) {
    // Text that is empty or only whitespace returns here, before any flag changes or network call;
    // otherwise the untrimmed text is what gets sent.
    if (viewModel.replyText.value.trim().isEmpty()) return
    
    viewModel.replySending.value = true
    
    val addResult = API.addTixComment(tixId, viewModel.replyText.value)
    
    when (addResult) {
        is ApiResult.Success -> {
            Logger.success("評論已添加", "TixVM")
            viewModel.replyText.value = ""
            
            // 重新載入工單詳情以更新評論數量和列表
            viewModel.viewModelScope.launch {
                viewModel.loadingState.value = true
                viewModel.errorMessage.value = null
                
                val detailResult = API.getTixDetail(tixId)
                when (detailResult) {
                    is ApiResult.Success -> {
                        viewModel.selectionState.value = detailResult.data.ticket
                        Logger.success("工單詳情已載入: ${detailResult.data.ticket.title}", "TixVM")
                    }
                    is ApiResult.Error -> {
                        Logger.error("載入工單詳情失敗: ${detailResult.message}", "TixVM")
                        // When no context is available, the English text is shown without
                        // localization.
                        viewModel.errorMessage.value = ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to load ticket details") } ?: "Failed to load ticket details"
                    }
                }
                viewModel.loadingState.value = false
            }
        }
        
        is ApiResult.Error -> {
            Logger.error("添加評論失敗: ${addResult.message}", "TixVM")
            viewModel.errorMessage.value = ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to add comment") } ?: "Failed to add comment"
        }
    }
    
    viewModel.replySending.value = false
}
