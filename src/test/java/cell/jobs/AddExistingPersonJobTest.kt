/*
 * Drives the participants search from the report wizard through the app's real screens and the
 * server data held in CellRoutes. It first checks the unfiltered list, then types a query, and
 * then picks a result. After that it checks both the membership the server recorded and the result
 * the screen hands back.
 */
package cell.jobs

import android.app.Activity
import androidx.appcompat.widget.SearchView
import app.databinding.ReportCellMemberSearchBinding
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 6: from the report's participants page the leader searches the church's people who are not
 * in the cell yet and picks one: the server adds them to the cell as a participant and the report
 * gets them back.
 */
@RunWith(RobolectricTestRunner::class)
class AddExistingPersonJobTest {

    @Test
    fun aFoundPersonJoinsTheCellAsParticipant() {
        // Logs the leader in, opens the wizard of meeting 3 and clicks its search button,
        // returning the search screen that click started.
        val search = CellJobSupport.fromWizard(R.id.report_cell_meeting_register_members_search, ReportCellMeetingRegisterSearchMemberActivity::class.java)
        // Everyone not in the cell, newest first.
        CellJobSupport.awaitMain { "Fábio Nunes" in CellJobSupport.allTexts(search) }
        // Ana Souza is already in the cell, so she must be absent while a non-member is present.
        CellJobSupport.allTexts(search).let { assertTrue(it.toString(), "Fábio Nunes" in it && "Ana Souza" !in it) }

        val bar = CellJobSupport.bindingOf<ReportCellMemberSearchBinding>(search).memberSearchBar.toolbar
        val item = bar.menu.findItem(R.id.action_search)
        // The action is expanded first, as a tap on the search icon would do, before its
        // SearchView gets the query.
        item.expandActionView()
        (item.actionView as SearchView).setQuery("gab", false)
        // awaitMain moves the looper clock along, so a debounce on the query runs out and the
        // filtered answer arrives.
        CellJobSupport.awaitMain { CellJobSupport.allTexts(search).let { "Gabriela Melo" in it && "Fábio Nunes" !in it } }
        CellJobSupport.click(search, "Gabriela Melo")
        // The screen finishes only after the pick has gone to the server and come back.
        CellJobSupport.awaitMain { search.isFinishing }

        // single() also fails if the pick created more than one membership for her.
        val joined = CellRoutes.memberships.single { it.person.name == "Gabriela Melo" }
        assertEquals(1, joined.cellId)
        assertEquals("participant", joined.status)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("participant", shadowOf(search).resultIntent.getStringExtra("br.com.velrerix.new_member_status"))
    }
}
