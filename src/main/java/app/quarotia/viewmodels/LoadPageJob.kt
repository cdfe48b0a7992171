/*
 * Fetches a later result page and appends it to the loaded results. The same requestCounter
 * guard as the first-page search applies, so pages for an abandoned query are dropped. On success
 * it updates hasMore and records page as the last loaded page. Failures go to handleLoadMoreError.
 */
package app.quarotia.viewmodels

class LoadPageJob(
    private val viewModel: SearchViewModel,
    private val query: SearchSnapshot,
    private val page: Int,
    private val requestId: Int
) {
    suspend fun run() {
        try {
            val result = SearchViewModel.fetchPage(viewModel, query, page)
            if (requestId != viewModel.requestCounter) {
                viewModel.reporter.logSearchMessage("⏹️ 分頁請求已作廢，丟棄第 $page 頁結果")
                return
            }

            result.onSuccess { response ->
                viewModel.resultsState.value =
                    viewModel.resultsState.value + response.results

                val pagination = response.pagination
                viewModel.hasMoreState.value = pagination?.hasMore == true
                // pageState only advances on success, so a failed page can be requested again with
                // the same number.
                viewModel.pageState.value = page

                viewModel.reporter.logSearchMessage("✅ 第 $page 頁: ${response.results.size} 首 (總計 ${viewModel.resultsState.value.size}, hasMore: ${viewModel.hasMoreState.value})")
            }.onFailure { exc ->
                SearchViewModel.handleLoadMoreError(viewModel, "加載第 $page 頁失敗: ${exc.message}", exc)
            }
        } catch (e: Exception) {
            // Exceptions from a stale request are logged at debug level only.
            if (requestId == viewModel.requestCounter) {
                SearchViewModel.handleLoadMoreError(viewModel, "加載第 $page 頁異常", e)
            } else {
                viewModel.reporter.logSearchMessage("⏹️ 已作廢的分頁請求異常: ${e.message}")
            }
        } finally {
            if (requestId == viewModel.requestCounter) {
                viewModel.pageLoadingState.value = false
            }
        }
    }
}
