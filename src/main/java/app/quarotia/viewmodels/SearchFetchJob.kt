/*
 * Runs the first-page search for a query snapshot and writes the response into the view model's
 * state. It only writes if requestId still equals viewModel.requestCounter, so a newer search
 * makes this response stale. On success it replaces the results, applies filters and clears
 * this job's earlier error; on failure it stores an error code. loadingState is reset only for the
 * current request.
 */
package app.quarotia.viewmodels

import app.quarotia.services.ApiServerError
import app.quarotia.services.Logger

class SearchFetchJob(private val viewModel: SearchViewModel, private val query: SearchSnapshot, private val requestId: Int, private val fallbackCode: String) {

    suspend fun run() {
        try {
            val result = SearchViewModel.fetchPage(viewModel, query, page = 1)
            // The check comes after the suspending fetch, because another search may have bumped
            // requestCounter while it ran.
            if (requestId != viewModel.requestCounter) {
                viewModel.reporter.logSearchMessage("⏹️ 首頁請求已作廢，丟棄回應")
                return
            }
            result.onSuccess { response ->
                viewModel.resultsState.value = response.results
                SearchViewModel.applyFilters(viewModel, response.filters, query)

                val pagination = response.pagination
                // A null pagination counts as no more pages, since null == true is false.
                viewModel.hasMoreState.value = pagination?.hasMore == true
                viewModel.completedQueryState.value = query
                // Clears the error only if it equals the code a failed run stored in
                // viewModel.lastFetchErrorCode, so other errors stay.
                if (viewModel.lastFetchErrorCode != null && viewModel.errorState.value == viewModel.lastFetchErrorCode) {
                    viewModel.errorState.value = null
                }
                viewModel.lastFetchErrorCode = null

                viewModel.reporter.logSearchMessage("搜尋結果: ${response.results.size} 首 (query: '${query.query}', hasMore: ${viewModel.hasMoreState.value})")
            }.onFailure { exc ->
                val code = (exc as? ApiServerError)?.code ?: fallbackCode
                viewModel.lastFetchErrorCode = code
                viewModel.errorState.value = code

                val errorMsg = exc.message ?: viewModel.errorState.value
                Logger.error("搜尋失敗: $errorMsg", "SearchVM", exc)
            }
        } catch (e: Exception) {
            // An exception from a stale request is only logged and never shown.
            if (requestId == viewModel.requestCounter) {
                viewModel.lastFetchErrorCode = fallbackCode
                viewModel.errorState.value = fallbackCode
            }
            Logger.error("搜尋異常", "SearchVM", e)
        } finally {
            // Leaves a newer search's loading flag untouched.
            if (requestId == viewModel.requestCounter) {
                viewModel.loadingState.value = false
            }
        }
    }
}
