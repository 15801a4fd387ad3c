/*
 * Drives DownloadSearchActivity under Robolectric to check that a submitted query is stored and
 * listed in the search history. Each test logs in through PartJobs and builds the activity with
 * the intent the downloads home would use. It then finds the toolbar's SearchView by walking the
 * view tree, submits a query and waits with PartJobs.await until the history adapter holds one
 * item. The first test then opens a second instance, reads the row's label and clicks it,
 * expecting the query to come back into the search bar. The second test submits from an activity
 * already recreated.
 */
package br.com.velrerix.presentation.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.download.pages.download_search.DownloadSearchActivity
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 5: a search made in the downloads' search is kept; the next time the search opens, its history
 * lists it, and tapping it searches it again; also after the device is turned.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryJobTest {

    /** The downloads' search, as the downloads home's search item opens it. */
    private fun open(): DownloadSearchActivity = controller().get()

    /**
     * The extra is put with a null String, so the key is present but holds no folder path, and
     * setup() brings the activity up to resumed.
     */
    private fun controller() = Robolectric.buildActivity(DownloadSearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DownloadSearchActivity::class.java).putExtra("DOWNLOAD_FOLDER_PATH", null as String?))
        .setup()

    /**
     * A Toolbar is matched before the ViewGroup case, so only its menu is checked, and a null
     * result lets firstNotNullOfOrNull go on to the next sibling.
     */
    private fun View.searchView(): SearchView? = when (this) {
        is Toolbar -> menu.findItem(R.id.action_search)?.actionView as? SearchView
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).searchView() }
        else -> null
    }

    private fun DownloadSearchActivity.history(): RecyclerView =
        requireViewById<PowerfulRecyclerView>(R.id.search_fragment_recycler).recyclerView

    @Test
    fun aSearchIsKeptAndSearchedAgainFromTheHistory() {
        PartJobs.logIn()
        val first = open()
        // Passing true submits the query, and it is the submission that is expected to store it.
        first.window.decorView.searchView()!!.setQuery("louvor", true)
        PartJobs.await("the kept search") { first.history().adapter?.itemCount == 1 }

        val again = open()
        val history = again.history()
        // The second instance loads its history asynchronously, hence the wait.
        PartJobs.await("the history") { history.adapter?.itemCount == 1 }
        val row = history.row(0)
        // Running pending bindings puts the query into the row's text before it is read as the
        // second child of the row.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(row.itemView)?.executePendingBindings()
        assertEquals("louvor", ((row.itemView as ViewGroup).getChildAt(1) as TextView).text.toString())
        row.itemView.performClick()
        assertEquals("louvor", again.window.decorView.searchView()!!.query.toString())
    }

    @Test
    fun aSearchTurnedWithTheDeviceIsStillKept() {
        PartJobs.logIn()
        // recreate() comes before any query, so the search runs in the instance rebuilt after the
        // turn.
        val turned = controller().recreate().get()
        turned.window.decorView.searchView()!!.setQuery("louvor", true)
        PartJobs.await("the kept search") { turned.history().adapter?.itemCount == 1 }
    }
}
