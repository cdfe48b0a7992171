package app.quarotia.viewmodels

/**
 * 曲庫搜尋視圖狀態的純資料快照：(query, category, tags)。
 */
data class SearchSnapshot(
    val query: String,
    val category: String?,
    val tags: Set<String>
) {
    /** 是否有分類或標籤篩選。 */
    fun hasFilters(): Boolean = category != null || tags.isNotEmpty()
}
