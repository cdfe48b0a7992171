/*
 * Holds a music entry's edited title, category and tags as strings.
 */
package app.quarotia.ui5

data class MusicEditFields(
    val title: String,
    val category: String,
    val tags: String
)
