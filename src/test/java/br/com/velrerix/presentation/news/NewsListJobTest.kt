/*
 * Logs in, starts NewsListActivity and works through its fragment's chips and RecyclerView. The
 * first page arrives with four chips, a scroll to the end brings the second page, and a chip tap
 * replaces the list with that category's items. Counts use getDataItemCount, which counts the news
 * rows alone.
 */
package br.com.velrerix.presentation.news

import android.widget.Button
import android.widget.LinearLayout
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.news.list.NewsAdapter
import br.com.velrerix.presentation.news.list.NewsFragment
import br.com.velrerix.presentation.news.list.NewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 3: the news list shows the first page of the bundle's news under the category chips, loads
 * the next page when scrolled to the end, and a chip lists only its category's news from the start.
 */
@RunWith(RobolectricTestRunner::class)
class NewsListJobTest {

    @Test
    fun theListPagesOnScrollAndAChipShowsOnlyItsCategory() {
        PartJobs.logIn()
        val screen = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        val binding = (screen.supportFragmentManager.findFragmentByTag("NewsFragment") as NewsFragment).binding
        val chips = binding.filterNews.getChildAt(0) as LinearLayout
        val list = binding.newsList.recyclerView
        fun shown() = (list.adapter as NewsAdapter).getDataItemCount()

        PartJobs.await("the first page") { shown() >= 10 && chips.childCount == 4 }
        assertEquals(listOf("Todas", "Avisos", "Eventos", "Missões"),
            (0 until chips.childCount).map { (chips.getChildAt(it) as Button).text.toString() })

        // Scrolling to the adapter's last position is what asks for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        PartJobs.await("the second page") { shown() >= 20 }

        // Child 3 is "Missões". The count must fall to exactly 8, so the category's items replace
        // the list rather than add to it.
        chips.getChildAt(3).performClick()
        // 8 of the 25 news items are in "Missões".
        PartJobs.await("the category's news") { shown() == 8 }
    }
}
