/*
 * Implemented by SearchLocalDataSourceImpl: the writes suspend, while the history is observed as
 * LiveData for one type string.
 */
package searchsource

import androidx.lifecycle.LiveData
import app.search.RecentSearch

/**
 * Saved searches on the device.
 */
interface SearchLocalDataSource {
    suspend fun saveSearch(recentSearch: RecentSearch)
    suspend fun clearSearchHistory()
    fun getSearchHistory(type: String): LiveData<List<RecentSearch>>
}
