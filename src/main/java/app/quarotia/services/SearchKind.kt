/*
 * Reduces a SearchRequest to a coarse label plus page number, so searches can be grouped by which
 * criteria they use rather than by their exact values.
 */
package app.quarotia.services

import app.quarotia.models.SearchRequest

/**
 * 搜尋的「種類指紋」(kind)：依搜尋條件分為 id、url，或關鍵字/標籤/分類的組合
 * （以 + 相連，皆無則為 empty），再帶上頁碼。
 */
data class SearchKind(
    val kind: String,
    val page: Int,
) {
    companion object {
        /** 首頁（無搜尋）的指紋，kind 為 "default"。 */
        fun defaultList(page: Int): SearchKind = SearchKind("default", page)

        fun of(request: SearchRequest): SearchKind {
            // A null query is treated as an empty string, so it neither matches a prefix nor adds
            // the text part.
            val query = request.query ?: ""
            // An id: prefix wins over everything, then an http or https scheme; otherwise parts
            // join in a fixed order, e.g. a query with tags but no category gives text+tag.
            val kind = buildString {
                if (query.startsWith("id:")) {
                    append("id")
                } else if (query.startsWith("http://") || query.startsWith("https://")) {
                    append("url")
                } else {
                    var any = false
                    fun part(name: String) {
                        if (any) append('+')
                        append(name)
                        any = true
                    }
                    if (query.isNotEmpty()) part("text")
                    if (!request.tags.isNullOrEmpty()) part("tag")
                    if (request.category != null) part("category")
                    // Reached only when no query, tags or category are present.
                    if (!any) append("empty")
                }
            }
            return SearchKind(kind, request.page)
        }
    }
}
