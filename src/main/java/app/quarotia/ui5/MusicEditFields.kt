/*
 * Holds a music entry's edited title, category and tags as strings.
 */
package app.quarotia.ui5

data class MusicEditFields(
    val title: String,
    val category: String,
    val tags: String
)

/** The tags of a comma-separated [tags] string, trimmed, empty ones left out. */
internal fun tagListOf(tags: String): ArrayList<String> = ArrayList(tags.split(",").map { it.trim() }.filter { it.isNotEmpty() })
