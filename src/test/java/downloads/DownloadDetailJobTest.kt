/*
 * Checks the download detail's button. open starts the detail for a download id and waits until
 * its title matches that download's title in DownloadRoutes, so the screen has loaded before
 * anything is pressed. On the exclusive download, the press must show the plans fragment, leave
 * its action count unchanged and queue no request. On a free download, the press must raise the
 * count by one and queue a request for its file, after which finish completes it.
 */
package downloads

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.DownloadDetailBinding
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitFragment
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DownloadRoutes
import java.net.URL

/**
 * Job 3: the detail's button counts first. An exclusive download shows the plans and fetches
 * nothing; a free one is counted and its file handed to the download manager.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDetailJobTest {

    private fun open(id: Int): DownloadDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity::class.java).putExtra("download_id", id)
        // The id is the only extra; everything else on the screen comes from the server's answer
        // for that id.
        val activity = Robolectric.buildActivity(DownloadDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.download_detail_title)!!
        val expected = DownloadRoutes.items.first { it.id == id }.title
        // The title only shows once the server has answered, so matching it proves the download
        // loaded.
        DownloadScreens.await("the title") { title.takeIf { it.text.toString() == expected } }
        return activity
    }

    /**
     * findBinding accepts any view in the layout and finds the binding of its root, so the title
     * view is enough to reach the button.
     */
    private fun DownloadDetailActivity.pressDownload() =
        DataBindingUtil.findBinding<DownloadDetailBinding>(findViewById<TextView>(R.id.download_detail_title)!!)!!.downloadDetailButton.performClick()

    private fun DownloadDetailActivity.downloads() = shadowOf(getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun theCountComesBeforeAnyFile() {
        val exclusive = DownloadRoutes.items.first { it.id == 41 }
        val countedBefore = exclusive.totalActions

        val limited = open(41)
        limited.pressDownload()
        DownloadScreens.await("the plans") {
            limited.supportFragmentManager.fragments.firstOrNull { it is DownloadLimitFragment }
        }
        assertEquals(countedBefore, exclusive.totalActions)
        // downloads() reads the manager without queuing a placeholder, so a count of 0 means the
        // exclusive press queued nothing.
        assertEquals(0, limited.downloads().requestCount)

        val free = DownloadRoutes.items.first { it.id == 1 }
        val freeBefore = free.totalActions
        val detail = open(1)
        // This queues the placeholder at position 0, so the file request the press makes is the
        // second one, at position 1.
        val manager = DownloadScreens.downloadManager(detail)
        detail.pressDownload()
        // Two requests in total means the placeholder and the file.
        DownloadScreens.await("the file request") { manager.requestCount.takeIf { it == 2 } }
        assertEquals(freeBefore + 1, free.totalActions)
        val uri = shadowOf(manager.getRequest(1)).uri.toString()
        assertTrue(uri, uri.endsWith("/media/downloads/boletim.pdf"))
        // What the download manager fetches there is the PDF itself.
        assertEquals("%PDF", URL(uri).openStream().use { String(it.readNBytes(4)) })
        // Reports download 1 as done, matching the file request's position after the placeholder.
        DownloadScreens.finish(detail, 1)
    }
}
