/*
 * Drives the add-member form reached from the report wizard's participants page. The test fills in
 * name, e-mail, country and phone, presses save, waits for the form to finish, and then reads the
 * membership that CellRoutes recorded. The phone check shows that the picked country's dial code
 * is joined to the typed number. The status and the OK result show that the outcome reached both
 * the server and the screen that opened the form.
 */
package cell.jobs

import android.app.Activity
import android.widget.EditText
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.xmission.R
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 7: from the report's participants page the leader registers someone new with name,
 * e-mail and phone (Brazil picked); the server creates the person in the cell as a participant.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterNewMemberJobTest {

    @Test
    fun theFormCreatesTheNewParticipantWithTheirPhone() {
        // The form is reached through the wizard's new-member button rather than built alone, so
        // it opens as the participants page opens it.
        val form = CellJobSupport.fromWizard(R.id.report_cell_meeting_register_members_new, ReportCellMeetingRegisterAddMemberActivity::class.java)

        form.requireViewById<EditText>(R.id.report_cell_meeting_register_add_member_name).setText("Rafael Costa")
        form.requireViewById<EditText>(R.id.report_cell_meeting_register_add_member_email).setText("rafael@example.com")
        // With Brazil picked, the typed 51999887766 is expected back as +5551999887766, the dial
        // code put in front of the number.
        form.requireViewById<CountryCodePicker>(R.id.report_cell_meeting_register_add_member_country_picker).setCountryForNameCode("BR")
        form.requireViewById<EditText>(R.id.report_cell_meeting_register_add_member_cellphone).setText("51999887766")
        form.requireViewById<android.view.View>(R.id.report_cell_meeting_register_add_member_save).performClick()
        // Saving goes through the server; the form finishing is the sign that the answer was
        // handled, so the reads below come after it.
        CellJobSupport.awaitMain { form.isFinishing }

        // single fails when no membership carries the new name and also when more than one does,
        // so a duplicate creation fails here too.
        val joined = CellRoutes.memberships.single { it.person.name == "Rafael Costa" }
        assertEquals("rafael@example.com", joined.person.email)
        assertEquals("+5551999887766", joined.person.cellphone)
        assertEquals("participant", joined.status)
        // shadowOf exposes the result code the form set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
