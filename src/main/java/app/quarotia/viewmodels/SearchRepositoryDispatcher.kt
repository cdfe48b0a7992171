/*
 * Where SearchViewModel gets its pages from: the unfiltered list or a search request.
 */
package app.quarotia.viewmodels

import app.quarotia.models.SearchRequest
import app.quarotia.models.SearchResponse

interface SearchRepositoryDispatcher {
    suspend fun loadMusicList(page: Int): Result<SearchResponse>

    suspend fun search(request: SearchRequest): Result<SearchResponse>
}
