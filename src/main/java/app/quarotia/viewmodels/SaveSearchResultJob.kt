/*
 * Compares the edited title, category and tags with the search result's own values, and submits a
 * suggested edit only when diffFields returns a payload.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchResult
import util.diffFields

internal suspend fun MusicViewModel.saveSearchResult(result: SearchResult, edits: SearchAddEdits) {
    diffFields(
        orig = result.title,
        origCategory = result.category,
        origTags = result.tags,
        edited = edits.title,
        editedCategory = edits.category,
        editedTags = edits.tags
    )?.let { payload ->
        submitSuggestEdit(result.id, payload)
    }
}
