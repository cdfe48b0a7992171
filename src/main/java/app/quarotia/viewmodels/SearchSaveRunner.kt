/*
 * Saves through searchSaver and passes true to onResult when save returns non-null.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchResult

internal suspend fun MusicViewModel.runSearchSave(
    entry: SearchResult,
    edits: SearchAddEdits,
    onResult: (Boolean) -> Unit
) {
    val ok = searchSaver.save(entry, edits) != null
    onResult(ok)
}
