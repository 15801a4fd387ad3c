package cell.jobs

import android.app.Activity
import android.widget.EditText
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 7: from the report's participants page the leader registers someone new with name and
 * e-mail; the server creates the person in the cell as a participant.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterNewMemberJobTest {

    @Test
    fun theFormCreatesTheNewParticipant() {
        val form = CellJobSupport.fromWizard(R.id.report_cell_meeting_register_members_new, ReportCellMeetingRegisterAddMemberActivity::class.java)

        form.requireViewById<EditText>(R.id.report_cell_meeting_register_add_member_name).setText("Rafael Costa")
        form.requireViewById<EditText>(R.id.report_cell_meeting_register_add_member_email).setText("rafael@example.com")
        form.requireViewById<android.view.View>(R.id.report_cell_meeting_register_add_member_save).performClick()
        CellJobSupport.awaitMain { form.isFinishing }

        val joined = CellRoutes.memberships.single { it.person.name == "Rafael Costa" }
        assertEquals("rafael@example.com", joined.person.email)
        assertEquals("participant", joined.status)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
