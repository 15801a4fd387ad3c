/*
 * Logs in, starts NewsListActivity and waits until its fragment's adapter holds at least ten news
 * items. It then taps the second row and follows the recorded intent into NewsDetailActivity,
 * whose title and web view URL must belong to that item.
 */
package br.com.velrerix.presentation.news

import android.webkit.WebView
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.presentation.news.list.NewsAdapter
import br.com.velrerix.presentation.news.list.NewsFragment
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: a row of the news list opens that item's detail: its title and its page in the web view. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailJobTest {

    @Test
    fun aRowOpensItsNewsWithItsPage() {
        PartJobs.logIn()
        val list = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        // The list is reached through the fragment registered under the tag "NewsFragment".
        val rows = (list.supportFragmentManager.findFragmentByTag("NewsFragment") as NewsFragment).binding.newsList.recyclerView
        PartJobs.await("the list") { (rows.adapter as NewsAdapter).getDataItemCount() >= 10 }
        // Row 1 is the second item, so its detail must show "Notícia 2".
        rows.row(1).itemView.performClick()

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, opened.component!!.className)
        // Building the detail from the recorded intent gives it the extras the row put in.
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, opened).setup().get()
        // The page loads later, so the wait ends only once the web view has a last loaded URL.
        PartJobs.await("the page") { shadowOf(detail.requireViewById<WebView>(R.id.news_detail_wbv_content)).lastLoadedUrl != null }
        assertEquals("Notícia 2", detail.title.toString())
        assertEquals("https://news.example/page/2.html",
            shadowOf(detail.requireViewById<WebView>(R.id.news_detail_wbv_content)).lastLoadedUrl)
    }
}
