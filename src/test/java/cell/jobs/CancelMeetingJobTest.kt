package cell.jobs

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelNavigationOption
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import cell.usecase.CancelCellMeeting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.CellRoutes
import java.util.Calendar

/**
 * Job 4: the leader cancels a pending meeting with a reason and a text; the server records both
 * and the screen gets the canceled meeting back. An already reported meeting cannot be canceled.
 */
@RunWith(RobolectricTestRunner::class)
class CancelMeetingJobTest {

    private fun viewModel(meetingId: Long) = ReportCellMeetingCancelViewModel(
        RuntimeEnvironment.getApplication(),
        ReportCellMeetingUI(
            meetingId, "", Calendar.getInstance(), "", "", "", "", false, false, 0, "", "", listOf(), listOf(), null,
            "", "", "", null, 1, "/api/v1/cell/1/", "Célula Esperança",
        ),
        CancelCellMeeting(CellJobSupport.cellRepository()),
    )

    private fun ReportCellMeetingCancelViewModel.send() {
        cancelMeeting()
        CellJobSupport.awaitMain { navigation.value != ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING }
    }

    @Test
    fun cancelSendsTheChosenReasonAndReturnsTheCanceledMeeting() {
        CellJobSupport.loginLeader()
        val viewModel = viewModel(3)
        viewModel.reasonField.selected.value = "Mau tempo"
        viewModel.reasonField.text.value = "Chuva forte"
        viewModel.send()

        assertEquals(ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED, viewModel.navigation.value)
        val meeting = CellRoutes.meetings.first { it.id == 3 }
        assertTrue(meeting.canceled)
        assertEquals("weather", meeting.cancelReason)
        assertEquals("Chuva forte", meeting.cancelReasonText)
        assertTrue(viewModel.meeting.value!!.isCanceled)
        assertEquals("Mau tempo", viewModel.meeting.value!!.cancelReasonDisplay)
    }

    @Test
    fun aReportedMeetingCannotBeCanceled() {
        CellJobSupport.loginLeader()
        val viewModel = viewModel(1)
        viewModel.reasonField.selected.value = "Feriado"
        viewModel.send()

        assertEquals(ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR, viewModel.navigation.value)
        assertFalse(CellRoutes.meetings.first { it.id == 1 }.canceled)
        assertFalse(viewModel.meeting.value!!.isCanceled)
    }
}
