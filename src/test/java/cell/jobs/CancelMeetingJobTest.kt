/*
 * Cancels meeting 3 from its row menu in the full meeting list. It fills the cancel screen's
 * reason and text and confirms. It then checks what CellRoutes stored and what the screen returned
 * to the list.
 */
package cell.jobs

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 4: from a pending meeting's menu the leader cancels it with a reason and a text; the server
 * records both and the list gets the canceled meeting back.
 */
@RunWith(RobolectricTestRunner::class)
class CancelMeetingJobTest {

    @Test
    fun cancelSendsTheChosenReasonAndReturnsTheCanceledMeeting() {
        CellJobSupport.loginLeader()
        val list = CellJobSupport.meetingList()
        // Rows newest first: the next meeting (4), then the pending 3 and 2; the menu's only item is cancel.
        CellJobSupport.views(list, R.id.btnMoreAction)[1].performClick()
        // The row menu's first and only item opens the cancel screen, which opened() then builds
        // from the started intent.
        CellJobSupport.pickMenuItem(0)
        val screen = CellJobSupport.opened(list, ReportCellMeetingCancelActivity::class.java)

        val reasons = screen.requireViewById<AutoCompleteTextView>(R.id.dropdown)
        // The leader picks the second reason of the drop-down.
        reasons.onItemClickListener.onItemClick(ListView(screen).apply { adapter = reasons.adapter }, null, 1, 1)
        screen.requireViewById<EditText>(R.id.reportCellMeetingCancelText).setText("Chuva forte")
        screen.requireViewById<android.view.View>(R.id.reportCellMeetingCancelConfirm).performClick()
        // The screen finishes only once the server has answered the cancel request.
        CellJobSupport.awaitMain { screen.isFinishing }

        val meeting = CellRoutes.meetings.first { it.id == 3 }
        assertTrue(meeting.canceled)
        // The server stores the reason's code, "weather", while the returned meeting carries its
        // display text, "Mau tempo".
        assertEquals("weather", meeting.cancelReason)
        assertEquals("Chuva forte", meeting.cancelReasonText)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // MEETING_RESULT carries the updated meeting back, so the list can replace its row without
        // a reload.
        val returned = shadowOf(screen).resultIntent.getParcelableExtra<ReportCellMeetingUI>(ReportCellMeetingActivity.MEETING_RESULT)!!
        assertEquals(3L, returned.id)
        assertTrue(returned.isCanceled)
        assertEquals("Mau tempo", returned.cancelReasonDisplay)
    }
}
