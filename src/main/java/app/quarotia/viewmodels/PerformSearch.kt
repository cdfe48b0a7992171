/*
 * Runs a search from page one and replaces the result list. It passes the response's filters to
 * applyFilters and its hasMore flag to isSavingState, which loadNextPage reads later. The
 * requestId from the caller gates every state write after the await, so only the latest search
 * shows its results or errors, or clears isLoadingState.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchRequest
import app.quarotia.services.Logger

/**
 * 搜尋主流程：重設分頁狀態後送出第一頁請求。
 *
 * 只有在 `requestId` 仍是最新時才更新結果、錯誤訊息與載入狀態，
 * 避免較舊的呼叫覆蓋較新請求的結果或清掉其載入指示。
 */
internal suspend fun SearchViewModel.performSearch(query: String, requestId: Int) {
    try {
        isLoadingState.value = true
        // Resetting paging here means the next loadNextPage asks for page 2. Clearing isBusyState
        // unblocks it even when a stale page load left the flag set.
        pageNumber.value = 1
        tabRawState.value = emptyList()
        isBusyState.value = false
        // An empty query is sent as null, and so is an empty tag set.
        val queryText = if (query.isEmpty()) null else query
        val filter = pendingSearchFilterState.value
        val tags = if (selectedTagsForFilterState.value.isEmpty()) null else selectedTagsForFilterState.value.toList()
        val request = SearchRequest(
            query = queryText,
            filter = filter,
            tags = tags,
            page = pageNumber.value,
            size = 50,
        )
        val result = apiService.searchMusic(request = request)
        // 較新的搜尋會遞增 requestId，過期的回應直接丟棄，不覆蓋結果列表。
        if (requestId != this.requestId) {
            Logger.info("⏹️ 搜尋已作廢，丟棄回應")
            return
        }
        if (result.isSuccess) {
            val response = result.getOrNull()!!
            tabRawState.value = response.results
            applyFilters(response.filters)
            isSavingState.value = response.pagination?.hasMore ?: false
            Logger.info("搜索結果: ${response.results.size} 首音樂 (hasMore: ${isSavingState.value})")
        } else {
            errorMessageState.value = result.exceptionOrNull()?.message
                ?: LocaleHelper.localized("Search failed. Please check your network connection.")
            Logger.error("搜索失敗: ${errorMessageState.value}")
        }
    } catch (exception: Exception) {
        // 只有在 requestId 仍有效時更新使用者可見的錯誤訊息。
        if (requestId == this.requestId) {
            val key = "Search failed. Please check your network connection."
            errorMessageState.value = LocaleHelper.localized(key)
        }
        // The exception is logged even when the request is stale.
        Logger.error(message = "搜索異常", category = "SearchVM", exception = exception)
    } finally {
        if (requestId == this.requestId) {
            isLoadingState.value = false
        }
    }
}
