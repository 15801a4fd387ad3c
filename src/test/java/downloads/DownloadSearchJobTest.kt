/*
 * Checks a search opened from a folder. The test starts the home for folder 2 with path "0002",
 * taps the toolbar's search item, and opens the search activity with the intent that tap started,
 * so the search carries the folder. Typing "estudo" must list only the one match inside the
 * folder. A second search activity built from the same intent then shows that term in its history,
 * and tapping the entry searches again and puts the term back in the field.
 */
package downloads

import android.app.Activity
import android.content.Intent
import android.view.View
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.download.pages.download_search.DownloadSearchActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 2: the search opened from a folder looks within that folder; a term left standing goes to
 * the downloads' history, and tapping it there searches it again.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadSearchJobTest {

    /**
     * The count is null until the list and its adapter exist, which await treats as not ready yet.
     */
    private fun Activity.rows(list: Int) = findViewById<PowerfulRecyclerView>(list)?.recyclerView?.adapter?.itemCount

    @Test
    fun aSearchFromAFolderStaysInItAndItsTermComesBackFromTheHistory() {
        // The "Células" folder, as its tile opens it.
        val folderIntent = Intent(RuntimeEnvironment.getApplication(), DownloadHomeActivity::class.java)
            .putExtra(DownloadHomeActivity.DOWNLOAD_FOLDER_CONTENT_ID, 2)
            .putExtra(DownloadHomeActivity.DOWNLOAD_FOLDER_PATH, "0002")
        val folder = Robolectric.buildActivity(DownloadHomeActivity::class.java, folderIntent).setup().get()
        // clickMenuItem runs the activity's menu handler for the search item, which starts the
        // search screen.
        shadowOf(folder).clickMenuItem(R.id.action_search)
        val opened = shadowOf(folder).nextStartedActivity
        assertEquals(DownloadSearchActivity::class.java.name, opened.component!!.className)

        val search = Robolectric.buildActivity(DownloadSearchActivity::class.java, opened).setup().get()
        // The field may not exist right after setup, so the failure is turned into null and
        // retried; submit is false, so only the text changes and the search follows from that
        // change.
        DownloadScreens.await("the search field") { runCatching { DownloadScreens.searchView(search) }.getOrNull() }.setQuery("estudo", false)
        // Nineteen studies in all, one of them in this folder.
        DownloadScreens.await("the folder's study") { search.rows(R.id.download_list_recycler_view)?.takeIf { it == 1 } }

        // The same intent again, so the second search has the same folder, and its history holds
        // the term the first search left standing.
        val again = Robolectric.buildActivity(DownloadSearchActivity::class.java, opened).setup().get()
        val history = DownloadScreens.await("the saved term") {
            again.findViewById<PowerfulRecyclerView>(R.id.search_fragment_recycler)?.recyclerView?.takeIf { it.adapter?.itemCount == 1 }
        }
        // The history list is measured and laid out at 1080×1920 so that it creates its holders;
        // without a layout, findViewHolderForAdapterPosition gives null.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 1080, 1920)
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Searching the term again from the history gives the same single match in the folder.
        DownloadScreens.await("the study again") { again.rows(R.id.download_list_recycler_view)?.takeIf { it == 1 } }
        assertEquals("estudo", DownloadScreens.searchView(again).query.toString())
    }
}
