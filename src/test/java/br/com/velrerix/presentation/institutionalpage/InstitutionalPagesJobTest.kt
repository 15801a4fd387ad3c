/*
 * Checks that the institutional pages screen turns the server's menu into tabs: two groups, the
 * first holding one page and the second holding two. The url helper reads the same records
 * LiveRoutes.menuPages serves, so expected addresses come from the data and not from literals. A
 * one-page group shows its page directly in a WebView. A group of several shows a RecyclerView
 * whose rows start another activity with the page's address in the "page_url" extra.
 */
package br.com.velrerix.presentation.institutionalpage

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LiveRoutes

/**
 * Job 8: the institutional pages show a tab per group of the server's menu: a group of one page
 * shows that page, a group of several lists them and a row opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionalPagesJobTest {

    /** The address of the server's page [page] of group [group]. */
    @Suppress("UNCHECKED_CAST")
    private fun url(group: Int, page: Int) = (LiveRoutes.menuPages[group]["pages"] as List<Map<String, Any?>>)[page]["url"]

    @Test
    fun eachGroupIsATabShowingItsPageOrListingItsPages() {
        PartJobs.logIn()
        // As the home's "Páginas" item opens it.
        val screen = Robolectric.buildActivity(InstitutionalPagesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InstitutionalPagesActivity::class.java)).setup().get()
        // Both conditions are needed. The tab count settles when the menu arrives, but the first
        // fragment's view can still be null until the pager creates it.
        PartJobs.await("the tabs") { screen.tabLayout.tabCount == 2 && screen.pagesAdapter.getItem(0).view != null }
        assertEquals(listOf("Quem somos", "Ministérios"), (0..1).map { screen.tabLayout.getTabAt(it)!!.text.toString() })

        val single = screen.pagesAdapter.getItem(0).requireView().requireViewById<WebView>(R.id.institutional_page_wbv_content)
        assertEquals(url(0, 0), shadowOf(single).lastLoadedUrl)

        screen.tabLayout.getTabAt(1)!!.select()
        // The second fragment's view exists only after its tab has been selected.
        PartJobs.await("the second tab") { screen.pagesAdapter.getItem(1).view != null }
        val pages = screen.pagesAdapter.getItem(1).requireView().requireViewById<RecyclerView>(R.id.institutional_sub_menu_rcv_pages)
        assertEquals(2, pages.adapter!!.itemCount)
        pages.row(1).itemView.performClick()
        assertEquals(url(1, 1), shadowOf(screen).nextStartedActivity.getStringExtra("page_url"))
    }
}
