/*
 * Opens material 3's detail by its URI and waits for its title, then presses download with storage
 * permissions granted. It checks the single DownloadManager request's source URL and destination.
 * It then sends the download-complete broadcast for that request and checks that the screen starts
 * a chooser for a PDF view intent through the app's FileProvider.
 */
package cell.jobs

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Job 9: the current material (as the dashboard opens it, by its URI) loads from the server; with
 * the storage permission, download hands its PDF to the DownloadManager, into the documents'
 * cell-material folder, and the finished file opens through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialDetailJobTest {

    @Test
    fun theMaterialsPdfIsDownloadedAndOpened() {
        CellJobSupport.loginLeader()
        val host = CellJobSupport.host()
        MaterialCellDetailActivity.startWithUri(host, "/api/v1/cell_material/3/", "Célula Esperança")
        val screen = CellJobSupport.opened(host, MaterialCellDetailActivity::class.java)
        val title = screen.requireViewById<TextView>(R.id.material_cell_detail_title)
        // The title only shows once the material has loaded from the server.
        CellJobSupport.awaitMain { title.text.toString() == "Esperança" }

        // The permissions are granted before the click, so download proceeds without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.requireViewById<TextView>(R.id.material_cell_detail_download).performClick()
        CellJobSupport.idle()

        val manager = screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        // The cursor's first row is the one request made, and its id is what the completion
        // broadcast must name.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        // The PDF URL is the server's base URL plus the material's media path, with 3 as in its
        // URI.
        assertEquals("${StandInServer.shared.baseUrl}media/cell_material/3.pdf", request.uri.toString())
        assertTrue(request.destination.toString(), request.destination.path!!.endsWith("/Material_de_Célula/3.pdf"))

        // This broadcast has the shape of the system's download-complete one, with the id of the
        // request made above.
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        CellJobSupport.idle()
        val chooser = shadowOf(screen).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The view intent's data is a content URI under the app's FileProvider authority, not a
        // file path.
        assertEquals("br.com.velrerix.xmission.provider", view.data!!.authority)
    }
}
