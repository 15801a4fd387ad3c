/*
 * Checks navigation in the downloads home. The root lists 3 downloads and 2 folder tiles, and
 * tapping the first tile starts another DownloadHomeActivity with that folder's id and path. That
 * folder shows 15 downloads and 1 sub-folder, and tapping a row starts the detail with its id. A
 * second test scrolls the folder's page to its end and waits for the list to grow to 18. Rows are
 * built straight from the adapter, so their views and bindings can be read without laying the
 * lists out.
 */
package downloads

import android.content.Intent
import android.view.ViewGroup
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.DownloadFolderItemBinding
import androidx.recyclerview.widget.RecyclerView
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 1 and 4: the downloads home shows the root's folders and downloads; a folder tile opens
 * that folder (its own downloads, a page of 15, and its sub-folders); a row opens the detail.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadHomeJobTest {

    /**
     * Waits until the list with the given id exists and its adapter holds exactly count items; a
     * count that is never reached ends in a timeout.
     */
    private fun DownloadHomeActivity.list(id: Int, count: Int): RecyclerView = DownloadScreens.await("$count rows") {
        findViewById<PowerfulRecyclerView>(id)?.recyclerView?.takeIf { it.adapter?.itemCount == count }
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    /**
     * executePendingBindings writes the bound values into the views now rather than on the next
     * frame, so the title text is current.
     */
    private fun title(tile: View) =
        DataBindingUtil.getBinding<DownloadFolderItemBinding>(tile)!!.apply { executePendingBindings() }.titleText.text.toString()

    /** The downloads home's first folder tile ("Estudos") tapped: the screen it asks for. */
    private fun openStudies(): Intent {
        val home = Robolectric.buildActivity(DownloadHomeActivity::class.java).setup().get()
        home.list(R.id.download_list_recycler_view, 3)
        val tile = home.list(R.id.download_folder_list_recycler, 2).row(0).itemView
        assertEquals("Estudos", title(tile))
        tile.performClick()
        // nextStartedActivity takes the intent the tap started off the queue, so each call sees a
        // new one.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun aFolderTileOpensThatFolderAndARowOpensItsDetail() {
        val opened = openStudies()
        assertEquals(DownloadHomeActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra(DownloadHomeActivity.DOWNLOAD_FOLDER_CONTENT_ID, 0))
        // The folder travels both as content id 1 and as its path string "0001".
        assertEquals("0001", opened.getStringExtra(DownloadHomeActivity.DOWNLOAD_FOLDER_PATH))

        val folder = Robolectric.buildActivity(DownloadHomeActivity::class.java, opened).setup().get()
        val rows = folder.list(R.id.download_list_recycler_view, 15)
        val subFolders = folder.list(R.id.download_folder_list_recycler, 1)
        assertEquals("Jovens", title(subFolders.row(0).itemView))

        (rows.row(0).itemView as ViewGroup).getChildAt(0).performClick()
        val detail = shadowOf(folder).nextStartedActivity
        assertEquals(DownloadDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(11, detail.getIntExtra("download_id", 0))
    }

    @Test
    fun scrollingToTheEndOfAFolderShowsItsNextPage() {
        val folder = Robolectric.buildActivity(DownloadHomeActivity::class.java, openStudies()).setup().get()
        folder.list(R.id.download_list_recycler_view, 15)
        val scroll = folder.requireViewById<NestedScrollView>(R.id.download_home_nested_scroll_view)
        // The scroll view can only move once its rows are laid out, and canScrollVertically(1) is
        // true once content reaches below its bottom.
        DownloadScreens.await("the rows laid out") { scroll.takeIf { it.canScrollVertically(1) } }
        // Scrolling by the full height of the content reaches the end, which loads the next page:
        // 15 rows plus the remaining 3 give 18.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        folder.list(R.id.download_list_recycler_view, 18)
    }
}
