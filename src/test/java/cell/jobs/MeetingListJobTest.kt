/*
 * Opens cell 1's meeting list on the pending category and waits for its two rows. It then clicks
 * the first row's main action and checks that the report wizard is started for meeting 3.
 */
package cell.jobs

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 2: the pending meetings of the cell (past, neither reported nor canceled), newest first;
 * the row's main action opens the report wizard for that meeting.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingListJobTest {

    @Test
    fun pendingMeetingsShowNewestFirstAndOpenTheReport() {
        CellJobSupport.loginLeader()
        val host = CellJobSupport.host()
        ReportCellMeetingActivity.startWithPendingCategory(host, 1, 1L, "Célula Esperança")
        val list = CellJobSupport.opened(host, ReportCellMeetingActivity::class.java)
        // Waits for the two pending meetings, 3 and 2, since rows arrive from the server after
        // creation.
        CellJobSupport.awaitMain { CellJobSupport.views(list, R.id.btnMainAction).size == 2 }

        assertEquals(2, CellJobSupport.views(list, R.id.txtCellTitle).size)
        CellJobSupport.views(list, R.id.btnMainAction).first().performClick()
        // Peeked, not consumed, so meetingOf can still read the same started intent.
        val started = shadowOf(list).peekNextStartedActivity()
        assertEquals(ReportCellMeetingRegisterActivity::class.java.name, started.component!!.className)
        // The newest pending meeting is 3, handed over both as a parcel and as an int id.
        assertEquals(3L, CellJobSupport.meetingOf(list).id)
        assertEquals(3, started.getIntExtra("br.com.velrerix.meeting_report_id", 0))
    }
}
