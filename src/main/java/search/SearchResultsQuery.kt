/*
 * Fetches the saved search history for one SearchType from the repository, returned as LiveData
 * for observers.
 */
package search

import androidx.lifecycle.LiveData
import app.repository.SearchRepository
import br.com.velrerix.domain.model.search.SearchType
import search.model.SearchQuery

class SearchResultsQuery(
    private val searchRepository: SearchRepository,
) {
    /*
     * obtem os resultado da busca
     */
    fun getResults(searchType: SearchType): LiveData<List<SearchQuery>> = searchRepository.getSearchHistory(searchType)
}
