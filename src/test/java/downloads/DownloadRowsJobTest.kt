/*
 * Checks the buttons on the rows of the downloads home's root list. rowOf binds every position of
 * the adapter and picks the row whose model has the given title. The link row's button must start
 * a VIEW intent for its address. The file row's button must raise that download's action count by
 * one and queue a request for its file, after which finish reports the download done.
 */
package downloads

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadListItemBinding
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DownloadRoutes

/** Job 4: a row's own button counts its download, then opens a link in the browser or fetches the file in the browser. */
@RunWith(RobolectricTestRunner::class)
class DownloadRowsJobTest {

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rowOf(title: String): DownloadListItemBinding {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            DataBindingUtil.getBinding<DownloadListItemBinding>(holder.itemView)!!.apply { executePendingBindings() }
        }.first { it.model!!.getTitle() == title }
    }

    @Test
    fun aRowsButtonOpensTheLinkOrCountsThenFetchesTheFile() {
        val home = Robolectric.buildActivity(DownloadHomeActivity::class.java).setup().get()
        val rows = DownloadScreens.await("the root's downloads") {
            home.findViewById<PowerfulRecyclerView>(R.id.download_list_recycler_view)?.recyclerView?.takeIf { it.adapter?.itemCount == 3 }
        }
        // The press goes to the container inside the row's included binding.
        rows.rowOf("Canal de vídeos").includedItemBinding.container.performClick()
        val browser = DownloadScreens.await("the browser") { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.org/videos", browser.dataString)

        val bulletin = DownloadRoutes.items.first { it.id == 1 }
        val before = bulletin.totalActions

        // The placeholder is queued before the press, so the file's request lands at position 1.
        val manager = DownloadScreens.downloadManager(home)
        rows.rowOf("Boletim semanal").includedItemBinding.container.performClick()
        // Two requests in total means the placeholder and the file.
        DownloadScreens.await("the file request") { manager.requestCount.takeIf { it == 2 } }
        assertEquals(before + 1, bulletin.totalActions)
        val uri = shadowOf(manager.getRequest(1)).uri.toString()
        assertTrue(uri, uri.endsWith("/media/downloads/boletim.pdf"))
        DownloadScreens.finish(home, 1)
    }
}
