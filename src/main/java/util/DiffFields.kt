/*
 * Works out which of title, category and tags an edit changed, for a suggested edit that carries
 * only those. A category or tag list emptied by the edit is sent as a clear flag.
 */
package util

import app.quarotia.viewmodels.EditSuggestionFields

/**
 * Returns null when nothing changed. A blank title is never suggested; categories compare
 * trimmed, with null and "" alike.
 */
internal fun diffFields(
    orig: String,
    origCategory: String?,
    origTags: List<String>,
    edited: String,
    editedCategory: String?,
    editedTags: List<String>,
): EditSuggestionFields? {
    val title = edited.trim().takeIf { it.isNotEmpty() && it != orig.trim() }
    val oldCategory = origCategory.orEmpty().trim()
    val newCategory = editedCategory.orEmpty().trim()
    val categoryClear = oldCategory.isNotEmpty() && newCategory.isEmpty()
    val category = newCategory.takeIf { it.isNotEmpty() && it != oldCategory }
    val tagsClear = origTags.isNotEmpty() && editedTags.isEmpty()
    val tags = editedTags.takeIf { it.isNotEmpty() && it != origTags }
    if (title == null && category == null && tags == null && !categoryClear && !tagsClear) return null
    return EditSuggestionFields(title, category, tags, categoryClear, tagsClear)
}
