/*
 * Carries optional search criteria and a page number that defaults to the first page.
 */
package app.quarotia.models

data class SearchRequest(
    val query: String? = null,
    val category: String? = null,
    val tags: List<String>? = null,
    val page: Int = 1
)
