/*
 * Each call forwards to SearchDao. The suspend writes switch to Dispatchers.IO so a main-thread
 * caller does not block, and the history read hands back the DAO's LiveData as it is.
 */
package search

import androidx.lifecycle.LiveData
import app.search.RecentSearch
import dao.SearchDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import searchsource.SearchLocalDataSource

/**
 * Backs the search history with Room; writes run on the IO dispatcher, reads are observed.
 */
class SearchLocalDataSourceImpl(private val searchDao: SearchDao) : SearchLocalDataSource {

    override suspend fun saveSearch(recentSearch: RecentSearch) = withContext(Dispatchers.IO) {
        searchDao.insert(recentSearch)
    }

    override suspend fun clearSearchHistory() = withContext(Dispatchers.IO) {
        searchDao.deleteAll()
    }

    /**
     * The type string is matched as stored, which SearchEntityToTableMapper writes as a SearchType
     * name.
     */
    override fun getSearchHistory(type: String): LiveData<List<RecentSearch>> =
        searchDao.getSearchesByType(type)
}
