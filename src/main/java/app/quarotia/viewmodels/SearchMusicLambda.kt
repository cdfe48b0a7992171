/*
 * Loads the first page of music results, calling the full search API with a 50-item limit when a
 * complex filter or any tag is set, and the default search otherwise. The requestId argument is
 * compared with the view model's current requestId after the call, so a superseded request drops
 * its response and leaves the state to the newer one.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchRequest
import app.quarotia.services.Logger

/**
 * 搜尋並加載首頁音樂數據
 */
private suspend fun SearchViewModel.runSearchLoad(requestId: Int) {
    try {
        isLoading.value = true
        // The page is reset to 1 and old results are cleared before the request, so stale tabs are
        // not shown during a new load.
        pageNumber.value = 1

        // 清空現有結果
        tabState.value = emptyList()
        isBusy.value = false

        // 判斷是否有篩選條件
        val hasFilters = pendingFilter.value != null || selectedTags.value.isNotEmpty()

        // 調用 API（根據篩選狀態選擇端點）
        val result = if (hasFilters) {
            // 有篩選條件：使用完整搜索 API
            apiService.searchMusic(
                request = SearchRequest(
                    complexQuery = pendingFilter.value,
                    tags = if (selectedTags.value.isNotEmpty()) selectedTags.value.toList() else null,
                    page = pageNumber.value,
                    limit = 50
                )
            )
        } else {
            // 無篩選條件：使用預設搜尋 API
            apiService.getDefaultSearch(
                page = pageNumber.value
            )
        }

        // 檢查是否已被取消
        if (requestId != this.requestId) {
            Logger.info("⏹️ 預設搜尋已作廢，丟棄回應")
            return
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            tabState.value = response.results
            applyFilters(response.filters)
            // A response without pagination counts as having no more pages.
            hasMoreData.value = response.pagination?.hasMore ?: false

            val logMsg = "已加載默認搜索結果: ${response.results.size} 首音樂"
            Logger.info("$logMsg (hasFilters: $hasFilters, hasMore: ${hasMoreData.value})")
        } else {
            // The exception's message is used first; the localized text, then the English text,
            // covers a failure that has no message or no context.
            errorMessage.value = result.exceptionOrNull()?.message
                ?: appContext?.localizedString("Failed to load music list. Please check your network connection.")
                ?: "Failed to load music list. Please check your network connection."
            Logger.error("加載默認搜索失敗: ${errorMessage.value}")
        }
    } catch (e: Exception) {
        if (requestId == this.requestId) {
            val defaultMsg = appContext?.localizedString("Failed to load music list. Please check your network connection.")
                ?: "Failed to load music list. Please check your network connection."
            errorMessage.value = defaultMsg
        }
        Logger.error("加載默認搜索異常", "SearchVM", e)
    } finally {
        // Only the still-current request clears isLoading, so an abandoned load cannot end a newer
        // load's loading state.
        if (requestId == this.requestId) {
            isLoading.value = false
        }
    }
}
