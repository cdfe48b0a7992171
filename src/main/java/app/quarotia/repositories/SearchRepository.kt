/*
 * Serves SearchViewModel's page loads from the music API: the plain list when there is nothing to
 * search for, the search endpoint otherwise.
 */
package app.quarotia.repositories

import app.quarotia.models.SearchRequest
import app.quarotia.models.SearchResponse
import app.quarotia.services.ApiService
import app.quarotia.viewmodels.SearchRepositoryDispatcher

class SearchRepository(private val apiService: ApiService) : SearchRepositoryDispatcher {
    override suspend fun loadMusicList(page: Int): Result<SearchResponse> = apiService.getDefaultSearch(page)

    override suspend fun search(request: SearchRequest): Result<SearchResponse> = apiService.searchMusic(request)
}
