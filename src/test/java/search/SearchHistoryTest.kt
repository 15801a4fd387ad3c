/*
 * Runs the search-history repository over an in-memory Room database. It checks that queries come
 * back per type with the newest first, that saving one again moves it to the top, and that
 * clearing empties every type. setUp makes the task executor and Room's executors run work on the
 * calling thread, so saves, queries and observer callbacks finish before the next line. tearDown
 * closes the database and restores the default executor.
 */
package search

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.mapper2.ListMapperImpl
import br.com.velrerix.data.repository.SearchRepositoryImpl
import br.com.velrerix.data.room.database.SearchRoomDatabase
import br.com.velrerix.domain.model.search.SearchType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.model.SearchQuery
import table.SearchEntityToTableMapper
import table.SearchTableToEntityMapper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    private lateinit var db: SearchRoomDatabase
    private lateinit var repository: SearchRepositoryImpl

    @Before
    fun setUp() {
        // observeForever insists on the main thread. Reporting every thread as main and running
        // posts inline lets it work from the test thread and deliver its value at once.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // A new in-memory database for each test, so history never carries over between tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchRoomDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
        repository = SearchRepositoryImpl(
            SearchLocalDataSourceImpl(db.searchDao()),
            ListMapperImpl(SearchTableToEntityMapper()),
            SearchEntityToTableMapper()
        )
    }

    @After
    fun tearDown() {
        db.close()
        // Null puts back the default executor, so later tests don't inherit the inline one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Fixed timestamps decide the order whatever the clock says, e.g. 3_000 sorts ahead of 1_000.
     */
    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    private fun history(type: SearchType): List<String> {
        var result: List<String> = emptyList()
        // The observer fires during this call under the inline executors, so result already holds
        // the list on return.
        repository.getSearchHistory(type).observeForever { list -> result = list.map { it.query } }
        return result
    }

    @Test
    fun historyIsKeptPerTypeNewestFirst() = runBlocking {
        repository.saveSearchItem(SearchQuery("graça", SearchType.PREACHES, at(1_000)))
        repository.saveSearchItem(SearchQuery("louvor", SearchType.DOWNLOADS, at(2_000)))
        repository.saveSearchItem(SearchQuery("fé", SearchType.PREACHES, at(3_000)))

        assertEquals(listOf("fé", "graça"), history(SearchType.PREACHES))
        assertEquals(listOf("louvor"), history(SearchType.DOWNLOADS))
    }

    @Test
    fun searchingAgainMovesTheQueryToTheTopAndClearEmptiesEveryType() = runBlocking {
        repository.saveSearchItem(SearchQuery("graça", SearchType.PREACHES, at(1_000)))
        repository.saveSearchItem(SearchQuery("fé", SearchType.PREACHES, at(2_000)))
        // Same text and type again at 3_000: the test expects a single row, now on top, not a
        // second entry.
        repository.saveSearchItem(SearchQuery("graça", SearchType.PREACHES, at(3_000)))
        assertEquals(listOf("graça", "fé"), history(SearchType.PREACHES))

        repository.saveSearchItem(SearchQuery("louvor", SearchType.DOWNLOADS, at(4_000)))
        // Takes no type, yet both PREACHES and DOWNLOADS must end empty.
        repository.clearSearchHistory()
        assertEquals(emptyList<String>(), history(SearchType.PREACHES))
        assertEquals(emptyList<String>(), history(SearchType.DOWNLOADS))
    }
}
