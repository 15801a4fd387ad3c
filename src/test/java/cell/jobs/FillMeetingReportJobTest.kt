package cell.jobs

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 5: from a pending meeting's row the leader fills its report: ticks who came (two
 * participants and the visitor), marks one as having accepted Jesus, writes an observation and
 * the contribution and sends; the server records the ticked as present, the accepted as accepted
 * and the contribution typed. Turning the device keeps the wizard's pages.
 */
@RunWith(RobolectricTestRunner::class)
class FillMeetingReportJobTest {

    @Test
    fun reportSendsTheTickedAsPresentAndTheAcceptedAsAccepted() {
        CellJobSupport.loginLeader()
        val wizard = CellJobSupport.wizard()

        listOf("Ana Souza", "Bruno Lima", "Elisa Prado").forEach { CellJobSupport.click(wizard, it) }
        // Bruno's row menu: accepted Jesus.
        val brunoRow = CellJobSupport.rowOf(CellJobSupport.withText(wizard, "Bruno Lima"))
        CellJobSupport.descendants(brunoRow).first { it is ImageButton }.performClick()
        CellJobSupport.pickMenuItem(0)

        wizard.requireViewById<ViewPager>(R.id.report_cell_meeting_register_pager).currentItem = 2
        CellJobSupport.idle()
        wizard.requireViewById<EditText>(R.id.report_cell_meeting_register_observation_text).setText("Estudo em Romanos")
        // The contribution is typed digit by digit, as cents: 1, 5, 0, 0, 0 is 150.00.
        val contribution = wizard.requireViewById<EditText>(R.id.report_cell_meeting_register_observation_contribution)
        "15000".forEach { contribution.append(it.toString()) }
        wizard.requireViewById<android.view.View>(R.id.report_cell_meeting_register_observation_send).performClick()
        CellJobSupport.awaitMain { wizard.isFinishing }

        val meeting = CellRoutes.meetings.first { it.id == 3 }
        val names = { ids: List<Int> -> ids.map { id -> CellRoutes.memberships.first { it.id == id }.person.name }.toSet() }
        assertTrue(meeting.isReported)
        assertEquals(setOf("Ana Souza", "Bruno Lima", "Elisa Prado"), names(meeting.present))
        assertEquals(setOf("Bruno Lima"), names(meeting.accepted))
        assertEquals("Estudo em Romanos", meeting.observation)
        assertEquals(150.0, meeting.contribution!!, 0.0)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }

    @Test
    fun aReportTurnedWithTheDeviceOnItsLastPageIsStillSent() {
        CellJobSupport.loginLeader()
        val wizard = CellJobSupport.wizardController()
        wizard.get().requireViewById<ViewPager>(R.id.report_cell_meeting_register_pager).currentItem = 2
        CellJobSupport.idle()

        val turned = wizard.recreate().get()
        CellJobSupport.idle()
        turned.requireViewById<EditText>(R.id.report_cell_meeting_register_observation_text).setText("Estudo em Romanos")
        turned.requireViewById<android.view.View>(R.id.report_cell_meeting_register_observation_send).performClick()
        CellJobSupport.awaitMain { turned.isFinishing }

        assertEquals("Estudo em Romanos", CellRoutes.meetings.first { it.id == 3 }.observation)
    }
}
