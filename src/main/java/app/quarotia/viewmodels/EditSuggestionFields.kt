/*
 * Carries an optional title, category and tags, plus two clear flags.
 */
package app.quarotia.viewmodels

internal data class EditSuggestionFields(
    val title: String?,
    val category: String?,
    val tags: List<String>?,
    val categoryClear: Boolean,
    val tagsClear: Boolean,
)
