/*
 * Fetches the next page for the current search state and appends it to tabRawState, following
 * performSearch, which resets pageNumber to 1 and loads the first page. isBusyState blocks
 * overlapping loads, and isSavingState holds the server's hasMore flag. Results, page rollbacks
 * and clearing the busy flag happen only while the caller's requestId is still current.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchRequest
import app.quarotia.services.Logger

/**
 * 載入下一頁搜尋結果並附加到現有列表。
 *
 * - `requestId` 取消守：await 後檢查 `requestId == viewModel.requestId`，
 *   過期結果丟棄，確保較新的搜尋遞增 `requestId` 後能立即捨棄舊分頁結果。
 */
internal suspend fun loadNextPage(
    viewModel: SearchViewModel,
    requestId: Int,
) {
    // 防止重複載入
    if (viewModel.isBusyState.value || !viewModel.isSavingState.value) {
        if (!viewModel.isSavingState.value) {
            Logger.info("⏹️ 無更多數據，停止加載")
        }
        if (viewModel.isBusyState.value) {
            Logger.info("⏳ 正在加載中，跳過重複請求")
        }
        return
    }

    try {
        // pageNumber is advanced before the request so that the request asks for the next page;
        // for example, after page 1 it becomes 2. A failure while the request is still current
        // rolls it back, so a retry asks for page 2 again.
        Logger.info("📄 開始加載第 ${viewModel.pageNumber.value + 1} 頁...")
        viewModel.isBusyState.value = true
        viewModel.pageNumber.value += 1

        val result = when {
            // Only an empty query with no pending filter and no selected tags uses the default
            // listing. Every other case goes through searchMusic with 50 per page, the same size
            // that performSearch uses.
            viewModel.queryState.value.isEmpty() -> {
                // 無查詢條件
                if (viewModel.pendingSearchFilterState.value == null && viewModel.selectedTagsForFilterState.value.isEmpty()) {
                    // 純瀏覽 -> getDefaultSearch
                    viewModel.apiService.getDefaultSearch(viewModel.pageNumber.value)
                } else {
                    // 篩選查詢 -> searchMusic()，不帶查詢文字
                    val request = SearchRequest(
                        query = null,
                        filter = viewModel.pendingSearchFilterState.value,
                        tags = if (viewModel.selectedTagsForFilterState.value.isEmpty()) null else viewModel.selectedTagsForFilterState.value.toList(),
                        page = viewModel.pageNumber.value,
                        size = 50
                    )
                    viewModel.apiService.searchMusic(request)
                }
            }
            else -> {
                // 有查詢 -> searchMusic()
                val request = SearchRequest(
                    query = viewModel.queryState.value,
                    filter = viewModel.pendingSearchFilterState.value,
                    tags = if (viewModel.selectedTagsForFilterState.value.isEmpty()) null else viewModel.selectedTagsForFilterState.value.toList(),
                    page = viewModel.pageNumber.value,
                    size = 50
                )
                viewModel.apiService.searchMusic(request)
            }
        }
        if (requestId != viewModel.requestId) {
            Logger.info("⏹️ 分頁請求已作廢，丟棄第 ${viewModel.pageNumber.value} 頁結果")
            // Neither pageNumber nor isBusyState is touched here, because performSearch resets
            // both for the newer request.
            return
        }
        if (result.isSuccess) {
            val response = result.getOrNull()!!
            viewModel.tabRawState.value += response.results
            // A missing pagination block counts as no more pages, so the guard at the top stops
            // further loads.
            viewModel.isSavingState.value = response.pagination?.hasMore ?: false
            Logger.info("✅ 第 ${viewModel.pageNumber.value} 頁加載完成: ${response.results.size} 首音樂 (總計: ${viewModel.tabRawState.value.size}, hasMore: ${viewModel.isSavingState.value})")
        } else {
            val message = result.exceptionOrNull()?.message ?: LocaleHelper.localized("Connection failed")
            Logger.error("加載下一頁失敗: $message")
            // 載入失敗，退回頁碼以便重試
            viewModel.pageNumber.value -= 1
        }
    } catch (exception: Exception) {
        Logger.error("加載下一頁異常", "SearchVM", exception)
        // Rolling back only for the current request keeps a newer search's page count intact.
        if (requestId == viewModel.requestId) {
            viewModel.pageNumber.value -= 1
        }
    } finally {
        if (requestId == viewModel.requestId) {
            viewModel.isBusyState.value = false
        }
    }
}
