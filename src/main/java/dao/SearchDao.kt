/*
 * Declares the recent-search operations: a save that overwrites on conflict, a wipe of the whole
 * table, and one type's searches as LiveData, most recently used first.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.search.RecentSearch

/**
 * Access to `search_table`. A query saved again replaces its row, so only its last use is kept.
 */
@Dao
interface SearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(search: RecentSearch)

    @Query("DELETE FROM search_table")
    fun deleteAll()

    @Query("SELECT * FROM search_table WHERE type = :type ORDER BY last_use_time DESC")
    fun getSearchesByType(type: String): LiveData<List<RecentSearch>>
}
