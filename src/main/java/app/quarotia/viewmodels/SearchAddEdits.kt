/*
 * Holds the user's edits to a search result's title, category, tags and sharing flag.
 */
package app.quarotia.viewmodels

data class SearchAddEdits(
    val title: String,
    val category: String?,
    val tags: ArrayList<String>,
    val shareEnabled: Boolean
)
