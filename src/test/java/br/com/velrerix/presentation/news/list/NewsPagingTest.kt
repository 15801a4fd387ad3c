/*
 * Checks the paging requests NewsViewModel makes, against a NewsRepository object defined in the
 * test that records each getNews call as a string. Construction loads the first page, and
 * loadNextPage follows the returned next link. resetPage followed by loadNews restarts at offset 0
 * within one category. awaitCalls idles the main looper until a given number of calls has been
 * recorded.
 */
package br.com.velrerix.presentation.news.list

import analytics.SessionManager
import android.os.Looper
import app.paging.PageMeta
import app.paging.PagedList
import app.repository.NewsRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import news.NewsCategoriesUseCase
import news.NewsPageUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class NewsPagingTest {
    /**
     * Synchronized because the repository appends from the view model's coroutines while the test
     * reads the list.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Two pages of 10 per category; the second has no next link. */
    private val repository = object : NewsRepository {
        override fun observeNews(newsId: Int): Flow<News> = emptyFlow()

        override suspend fun getNews(query: String, period: Long, limit: Long?): Result<PagedList<News>> {
            // The period parameter is logged as the offset and limit as the category, the labels
            // the assertion below uses.
            calls += "$query offset=$period category=$limit"
            // Only the first page (period 0) has a next link; the page at period 10 ends the list.
            val next = if (period == 0L) "next" else null
            return Result.Success(PagedList(PageMeta(10, next, period, 20), emptyList()))
        }

        override suspend fun getNewsCategories(): Result<List<CategoryType>> =
            Result.Success(listOf(CategoryType(5, "Missões")))
    }

    /**
     * Returns once count calls are recorded, after 50 ms more and one last idle so late work
     * settles. After 5 s it returns without failing.
     */
    private fun awaitCalls(count: Int) {
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.size >= count) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(10)
        }
    }

    @Test
    fun pagesFollowTheOffsetWithinTheChosenCategory() {
        // Dropping the singleton and initializing it again gives the view model a fresh session.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())

        val viewModel = NewsViewModel(NewsPageUseCase(repository), NewsCategoriesUseCase(repository), RuntimeEnvironment.getApplication())
        // The view model asks for its first page when built, with no separate call.
        awaitCalls(1)
        viewModel.loadNextPage()
        awaitCalls(2)

        // The page is reset before switching category, so the category's first request starts at
        // offset 0.
        viewModel.resetPage()
        viewModel.loadNews(CategoryType(5, "Missões"))
        awaitCalls(3)
        viewModel.loadNextPage()
        awaitCalls(4)
        // The category's last page has no next link: nothing more is asked for.
        viewModel.loadNextPage()
        // A fifth call never comes, so this waits the full 5 s. The assertion then shows only four
        // calls were made.
        awaitCalls(5)

        // The query is the same in every call; only the offset and the category change, with null
        // meaning no category.
        assertEquals(
            listOf(
                "br.com.velrerix.xmission offset=0 category=null",
                "br.com.velrerix.xmission offset=10 category=null",
                "br.com.velrerix.xmission offset=0 category=5",
                "br.com.velrerix.xmission offset=10 category=5",
            ),
            calls
        )
    }
}
