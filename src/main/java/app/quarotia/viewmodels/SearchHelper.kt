/*
 * Normalizes search text and lazily creates the single shared SearchViewModel.
 */
package app.quarotia.viewmodels

import app.quarotia.repositories.SearchRepository
import app.quarotia.services.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SearchHelper {
    /**
     * Trims each line, drops blank lines and joins the rest with single spaces. For example, lines
     * " a ", "" and " b " give "a b", and whitespace-only input gives null.
     */
    fun normalizeQuery(raw: String): String? {
        val joined = raw.lineSequence()
            .asIterable()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")

        return joined.ifEmpty { null }
    }

    /**
     * Lazily builds the shared instance on first access.
     */
    fun getSearchViewModel(): SearchViewModel {
        SearchViewModel.sharedInstance?.let { return it }
        return synchronized(this) {
            // The instance is checked again under the lock, so racing callers never create two of
            // them.
            SearchViewModel.sharedInstance?.let { return@synchronized it }
            val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            val repo = SearchRepository(ApiService.getInstance())
            val created = SearchViewModel(appScope, repo)
            SearchViewModel.sharedInstance = created
            created
        }
    }
}
