/*
 * Keeps recent searches in a local data source. Queries are mapped to table rows on save. History
 * is read back as LiveData keyed by the search type's name, and each emitted list is mapped into
 * queries.
 */
package br.com.velrerix.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.domain.model.search.SearchType
import app.search.RecentSearch
import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.repository.SearchRepository
import search.model.SearchQuery
import searchsource.SearchLocalDataSource

class SearchRepositoryImpl internal constructor(
    private val searchLocalDataSource: SearchLocalDataSource,
    private val searchTableToEntityListMapper: ListMapper<RecentSearch, SearchQuery>,
    private val searchToTableMapper: Mapper<SearchQuery, RecentSearch>
) : SearchRepository {

    override suspend fun saveSearchItem(searchQuery: SearchQuery) {
        val recentSearch = searchToTableMapper.map(searchQuery)

        searchLocalDataSource.saveSearch(recentSearch)
    }

    override suspend fun clearSearchHistory() {
        searchLocalDataSource.clearSearchHistory()
    }

    /**
     * Passes searchType.name, so the stored key is the enum constant's name. Transformations.map
     * runs the list mapper on the main thread each time the source emits.
     */
    override fun getSearchHistory(searchType: SearchType): LiveData<List<SearchQuery>> {
        return Transformations.map(searchLocalDataSource.getSearchHistory(searchType.name)) { list ->
            searchTableToEntityListMapper.map(list)
        }
    }
}
