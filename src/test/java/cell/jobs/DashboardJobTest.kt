/*
 * Opens the cells dashboard as the leader and checks her one cell card, its pending count and its
 * enabled buttons. It then checks that the pending button starts the meeting list for cell 1.
 */
package cell.jobs

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 1: the leader opens the cells (as the drawer and profile do) and sees the cell they lead
 * with its pending reports; the pending button opens the cell's meeting list.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @Test
    fun theLeadersCellShowsItsPendingReportsAndOpensThem() {
        CellJobSupport.loginLeader()
        val dashboard = CellJobSupport.dashboard()

        assertEquals(listOf("Célula Esperança"), CellJobSupport.texts(dashboard, R.id.txtCellTitle))
        // Two past meetings are not reported yet (the seeded first one is).
        val pending = CellJobSupport.views(dashboard, R.id.btnBelbeVanAction).single()
        assertTrue(pending.isEnabled)
        // The button's text includes the pending count, 2 for the seed's two unreported past
        // meetings.
        assertTrue((pending as android.widget.TextView).text.contains("2"))
        assertTrue(CellJobSupport.views(dashboard, R.id.btnCellMaterialAction).single().isEnabled)

        pending.performClick()
        // The click's start is posted, so the looper runs it before the started intent is read.
        CellJobSupport.idle()
        val list = shadowOf(dashboard).nextStartedActivity
        assertEquals(ReportCellMeetingActivity::class.java.name, list.component!!.className)
        // The list is started for the card's cell, id 1; a missing extra would read as the default
        // 0.
        assertEquals(1L, list.getLongExtra("CELL_ID_PARAM", 0))
    }
}
