/*
 * Saves search queries, clears the history and exposes the history for one SearchType as LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData
import br.com.velrerix.domain.model.search.SearchType
import search.model.SearchQuery

interface SearchRepository {
    suspend fun saveSearchItem(searchQuery: SearchQuery)
    suspend fun clearSearchHistory()
    fun getSearchHistory(searchType: SearchType): LiveData<List<SearchQuery>>
}
