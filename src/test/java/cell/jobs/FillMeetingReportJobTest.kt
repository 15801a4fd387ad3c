package cell.jobs

import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.model.Status
import cell.usecase.DeleteCellMembership
import cell.usecase.GetCell
import cell.usecase.GetCellMeeting
import cell.usecase.ReportCellMeeting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.CellRoutes

/**
 * Job 5: the leader opens a past meeting by id, ticks who came and who accepted Jesus, and sends
 * the report; the server records the ticked as present and the accepted as accepted.
 */
@RunWith(RobolectricTestRunner::class)
class FillMeetingReportJobTest {

    @Test
    fun reportSendsTheTickedAsPresentAndTheAcceptedAsAccepted() {
        CellJobSupport.loginLeader()
        val repository = CellJobSupport.cellRepository()
        val viewModel = ReportCellMeetingRegisterViewModel(
            null, 2, GetCell(repository), ReportCellMeeting(repository), GetCellMeeting(repository),
            DeleteCellMembership(repository), RuntimeEnvironment.getApplication(),
        )
        CellJobSupport.awaitMain { viewModel.getDetailState().value?.status == Status.SUCCESS }
        val form = viewModel.getDetailState().value!!.data!!
        val participants = form.participants.value!!
        val visitors = form.visitors.value!!
        assertEquals(4, participants.size)
        assertEquals(1, visitors.size)

        participants[0].isChecked = true
        participants[1].isChecked = true
        participants[1].isAccepted = true
        visitors[0].isChecked = true
        form.observation = "Estudo em Romanos"
        form.updateContributionAmount("12,50")
        viewModel.registerMeeting()
        CellJobSupport.awaitMain { viewModel.getRegisterState().value?.status == Status.SUCCESS }

        val meeting = CellRoutes.meetings.first { it.id == 2 }
        val ids = { list: List<Int> -> list.map { id -> CellRoutes.memberships.first { it.id == id }.person.name }.toSet() }
        assertTrue(meeting.isReported)
        assertEquals(setOf(participants[0].cellMember.name, participants[1].cellMember.name, visitors[0].cellMember.name), ids(meeting.present))
        assertEquals(setOf(participants[1].cellMember.name), ids(meeting.accepted))
        assertEquals("Estudo em Romanos", meeting.observation)
        val card = viewModel.getRegisterState().value!!.data!!
        assertTrue(card.isReported)
        assertEquals(2, card.participants.size)
        assertEquals(1, card.visitors.size)
    }
}
