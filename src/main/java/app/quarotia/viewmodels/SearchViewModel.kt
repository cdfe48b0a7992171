/*
 * Holds search state for the UI as read-only StateFlows over private MutableStateFlows, and runs
 * searches and page loads in the given scope through the repository. startSearch clears the paging
 * state, takes a new request ID and launches searchJob with it. loadNextPage launches loadPageJob
 * with the current ID and does not increment it. reset clears everything and reloads the
 * unfiltered list. Companion helpers take an instance and write its private state directly to
 * apply filters, record load-more errors and choose between listing and searching.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.models.Filters
import app.quarotia.models.SearchResult
import app.quarotia.models.SearchRequest
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 搜尋 ViewModel
 * 管理搜尋狀態和分頁邏輯
 */
class SearchViewModel(
    internal val scope: CoroutineScope,
    private val repository: SearchRepositoryDispatcher
) {
    internal val reporter = ViewModels
    // 暴露給UI的不可變狀態快照
    /**
     * 對外暴露的不可變狀態快照：UI/Compose 僅訂閱 StateFlow，不直接持有 MutableStateFlow。
     */
    val queryFlow: StateFlow<String> get() = queryState.asStateFlow()
    /**
     * The public flows are getters, so each read wraps its backing flow afresh, and declaring them
     * above their backing fields causes no initialization-order problem.
     */
    internal val queryState = MutableStateFlow("")
    val resultsFlow: StateFlow<List<SearchResult>> get() = resultsState.asStateFlow()
    internal val resultsState = MutableStateFlow(listOf<SearchResult>())
    val filtersFlow: StateFlow<Filters?> get() = filtersState.asStateFlow()
    private val filtersState = MutableStateFlow<Filters?>(null)
    val categoryFlow: StateFlow<String?> get() = categoryState.asStateFlow()
    internal val categoryState = MutableStateFlow<String?>(null)
    val tagsFlow: StateFlow<Set<String>> get() = tagsState.asStateFlow()
    internal val tagsState = MutableStateFlow(setOf<String>())
    val loadingFlow: StateFlow<Boolean> get() = loadingState.asStateFlow()
    internal val loadingState = MutableStateFlow(false)
    val errorFlow: StateFlow<String?> get() = errorState.asStateFlow()
    internal val errorState = MutableStateFlow<String?>(null)
    val pageFlow: StateFlow<Int> get() = pageState.asStateFlow()
    internal val pageState = MutableStateFlow(1)
    val hasMoreFlow: StateFlow<Boolean> get() = hasMoreState.asStateFlow()
    internal val hasMoreState = MutableStateFlow(false)
    /**
     * Has no public flow; it only keeps loadNextPage from starting overlapping page loads.
     */
    internal val pageLoadingState = MutableStateFlow(false)
    val loadErrorFlow: StateFlow<Boolean> get() = loadErrorState.asStateFlow()
    private val loadErrorState = MutableStateFlow(false)
    /**
     * Holds the snapshot of the last started search; it is null until the first search and after
     * reset, and loadNextPage does nothing while it is null.
     */
    private val requestState = MutableStateFlow<SearchSnapshot?>(null)
    val completedQueryFlow: StateFlow<SearchSnapshot?> get() = completedQueryState.asStateFlow()
    internal val completedQueryState = MutableStateFlow<SearchSnapshot?>(null)
    val endReachedFlow: StateFlow<Boolean> get() = endReachedState.asStateFlow()
    private val endReachedState = MutableStateFlow(false)
    val filterAreaFlow: StateFlow<Boolean> get() = filterAreaState.asStateFlow()
    private val filterAreaState = MutableStateFlow(false)
    internal var searchJob: Job? = null
    internal var lastFetchErrorCode: String? = null
    var searching: Boolean = false
        private set
    /**
     * Increments on every started search and on reset, and is mirrored into requestCounterState.
     */
    internal var requestCounter = 0
    val requestCounterFlow: StateFlow<Int> get() = requestCounterState.asStateFlow()
    private val requestCounterState = MutableStateFlow(0)

    /**
     * 開始新請求時更新請求 ID
     */
    internal fun nextRequestId(): Int {
        // Increments before publishing, so the first request gets ID 1 while the flow's initial 0
        // means no request has started yet.
        requestCounter++
        requestCounterState.value = requestCounter
        return requestCounter
    }

    /**
     * 取消當前搜尋
     */
    fun cancelSearch() {
        // Dropping the reference also makes loadNextPage's isActive check pass once the job is
        // gone.
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * 當前請求快照
     */
    fun currentRequest(): SearchSnapshot {
        // Trims the query and passes categoryState as the category.
        return SearchSnapshot(
            query = queryState.value.trim(),
            category = categoryState.value,
            tags = tagsState.value
        )
    }

    /**
     * 重置狀態
     */
    fun reset() {
        cancelSearch()
        // Bumps the counter before clearing state, so it moves past the ID held by any work that
        // has already been launched.
        nextRequestId()
        queryState.value = ""
        resultsState.value = emptyList()
        filtersState.value = null
        categoryState.value = null
        tagsState.value = emptySet()
        errorState.value = null
        pageState.value = 1
        hasMoreState.value = false
        pageLoadingState.value = false
        loadingState.value = false
        loadErrorState.value = false
        requestState.value = null
        completedQueryState.value = null
        endReachedState.value = false
        lastFetchErrorCode = null
        // Starts an empty-query search with the just-cleared category and tags, null and empty,
        // which fetchPage turns into a plain list load.
        loadInitialList()
    }



    /**
     * 開始新的搜尋快照
     * @param snapshot 搜尋快照
     */
    internal fun startSearch(snapshot: SearchSnapshot) {
        searching = true
        // The ID is taken before the state is cleared. Null results together with loading true
        // mark a fresh first page.
        val myId = nextRequestId()
        requestState.value = snapshot
        pageState.value = 1
        resultsState.value = emptyList()
        hasMoreState.value = false
        pageLoadingState.value = false
        loadErrorState.value = false
        endReachedState.value = false
        completedQueryState.value = null
        loadingState.value = true

        // An empty query means a list load and a non-empty one means a search, and each gets its
        // own fallback error text.
        val unknownErr = if (snapshot.query.isEmpty()) {
            ActivityResultHelper.appContext?.let { ctx ->
                StringResources.localize(ctx, "Failed to load music list. Please check your network connection.")
            } ?: "Failed to load music list. Please check your network connection."
        } else {
            ActivityResultHelper.appContext?.let { ctx ->
                StringResources.localize(ctx, "Search failed. Please check your network connection.")
            } ?: "Search failed. Please check your network connection."
        }

        // Snapshot, ID and message are passed as values, so later state changes do not alter this
        // job's inputs.
        searchJob = scope.launch {
            SearchFetchJob(this@SearchViewModel, snapshot, myId, unknownErr).run()
        }
    }

    /**
     * 加載初始列表
     */
    private fun loadInitialList() {
        cancelSearch()
        startSearch(
            SearchSnapshot(
                query = "",
                category = categoryState.value,
                tags = tagsState.value
            )
        )
    }

    /**
     * 加載下一頁
     */
    fun loadNextPage() {
        val request = requestState.value ?: return
        // Needs no page load already running, more pages to fetch and no earlier load error. For
        // example, after page 1 with hasMore true, nextPage becomes 2.
        if (pageLoadingState.value || !hasMoreState.value || loadErrorState.value) return
        // Waits while the initial search job is still active.
        if (searchJob?.isActive == true) return

        // Reuses the current ID instead of taking a new one, so the page belongs to the same
        // request as its first page.
        val id = requestCounter
        val nextPage = pageState.value + 1
        // Set before launching, so a second call returns at the guard above.
        pageLoadingState.value = true

        reporter.logSearchMessage("📄 開始加載第 $nextPage 頁")

        scope.launch {
            LoadPageJob(this@SearchViewModel, request, nextPage, id).run()
        }
    }

    /**
     * 按標籤搜尋
     * @param tag 標籤名稱
     */
    fun searchByTag(tag: String) {
        // A tag search clears the query and category and searches with only this tag and a null
        // category.
        cancelSearch()
        queryState.value = ""
        categoryState.value = null
        tagsState.value = setOf(tag)

        startSearch(
            SearchSnapshot(
                query = "",
                category = null,
                tags = setOf(tag)
            )
        )
    }

    /**
     * 查詢文字變更：作廢進行中的請求並清除舊結果，400ms 後以新查詢重新搜尋
     */
    fun updateQuery(query: String) {
        // Setting the same query again does nothing.
        if (query == queryState.value) return
        queryState.value = query
        searchJob?.cancel()
        nextRequestId()
        completedQueryState.value = null
        searchJob = scope.launch { RefreshAfterDelayJob(this@SearchViewModel).run() }
    }

    /**
     * 切換分類篩選：再次選取同一分類即清除
     */
    fun toggleCategory(category: String) {
        categoryState.value = if (categoryState.value != category) category else null
        cancelSearch()
        startSearch(currentRequest())
    }

    /**
     * 切換一個標籤篩選
     */
    fun toggleTag(tag: String) {
        val value = tagsState.value
        tagsState.value = if (value.contains(tag)) value - tag else value + tag
        cancelSearch()
        startSearch(currentRequest())
    }

    /**
     * 清除分類與標籤篩選，保留查詢文字
     */
    fun clearFilters() {
        categoryState.value = null
        tagsState.value = emptySet()
        cancelSearch()
        startSearch(currentRequest())
    }

    /**
     * 關閉搜尋錯誤訊息
     */
    fun clearError() {
        errorState.value = null
    }

    /**
     * 重試載入下一頁：清除載入失敗狀態（與其錯誤訊息）後再載入
     */
    fun retryLoadMore() {
        loadErrorState.value = false
        if (errorState.value == loadMoreErrorText()) {
            errorState.value = null
        }
        loadNextPage()
    }

    /**
     * 展開或收合篩選區
     */
    fun toggleFilterArea() {
        filterAreaState.value = !filterAreaState.value
    }

    companion object {
        @Volatile
        internal var sharedInstance: SearchViewModel? = null

        fun instance(): SearchViewModel = SearchHelper.getSearchViewModel()

        /**
         * 應用 filters 到搜尋
         * @param filters 篩選器
         * @param snapshot 搜尋快照
         */
        fun applyFilters(
            scope: SearchViewModel,
            filters: Filters?,
            snapshot: SearchSnapshot
        ) {
            // hasFilterChanges is true only for non-null filters with some categories or tags.
            // Filters are stored when the snapshot has none or they have content, and cleared only
            // when both are absent. Example: a snapshot with tags and filters with empty
            // categories and tags leaves filtersState unchanged.
            val hasFilterChanges =
                filters?.let { it.categories.isNotEmpty() || it.tags.isNotEmpty() } == true
            if (!snapshot.hasFilters() || hasFilterChanges) {
                if (filters != null) {
                    scope.filtersState.value = filters
                } else if (!snapshot.hasFilters()) {
                    scope.filtersState.value = null
                }
            }
        }

        fun handleLoadMoreError(
            viewModel: SearchViewModel,
            message: String,
            error: Throwable
        ) {
            Logger.error(message, "SearchVM", error)
            // The flag blocks loadNextPage until a new search or reset clears it.
            viewModel.loadErrorState.value = true
            viewModel.errorState.value = loadMoreErrorText()
        }

        /** The message of a failed next page; retryLoadMore clears the error only when it is this one. */
        private fun loadMoreErrorText(): String = ActivityResultHelper.appContext?.let { ctx ->
            StringResources.localize(ctx, "Failed to load more results")
        } ?: "Failed to load more results"

        /**
         * 取得指定頁的結果：無查詢且無篩選時載入列表，否則送出搜尋請求
         * @param snapshot 搜尋快照
         * @param page 頁碼
         */
        suspend fun fetchPage(
            viewModel: SearchViewModel,
            snapshot: SearchSnapshot,
            page: Int
        ) = if (snapshot.query.isEmpty() && !snapshot.hasFilters()) {
            viewModel.repository.loadMusicList(page)
        } else {
            // Empty query and tags are sent as null. Example: query "" with tags {"rock"} becomes
            // SearchRequest(null, category, ["rock"], page).
            val query = snapshot.query.ifEmpty { null }
            val tags = snapshot.tags.ifEmpty { null }?.toList()
            viewModel.repository.search(SearchRequest(query, snapshot.category, tags, page))
        }
    }
}
