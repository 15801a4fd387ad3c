package cell.jobs

import android.app.Activity
import androidx.appcompat.widget.SearchView
import app.databinding.ReportCellMemberSearchBinding
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 6: from the report's participants page the leader searches the church's people who are not
 * in the cell yet and picks one: the server adds them to the cell as a participant and the report
 * gets them back. A search the server refuses is tried again from its message.
 */
@RunWith(RobolectricTestRunner::class)
class AddExistingPersonJobTest {

    /** Types [term] into the search bar of [screen]. */
    private fun search(screen: Activity, term: String) {
        val bar = CellJobSupport.bindingOf<ReportCellMemberSearchBinding>(screen).memberSearchBar.toolbar
        val item = bar.menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(term, false)
    }

    @Test
    fun aFoundPersonJoinsTheCellAsParticipant() {
        val search = CellJobSupport.fromWizard(R.id.report_cell_meeting_register_members_search, ReportCellMeetingRegisterSearchMemberActivity::class.java)
        // Everyone not in the cell, newest first.
        CellJobSupport.awaitMain { "Fábio Nunes" in CellJobSupport.allTexts(search) }
        CellJobSupport.allTexts(search).let { assertTrue(it.toString(), "Fábio Nunes" in it && "Ana Souza" !in it) }

        search(search, "gab")
        CellJobSupport.awaitMain { CellJobSupport.allTexts(search).let { "Gabriela Melo" in it && "Fábio Nunes" !in it } }
        CellJobSupport.click(search, "Gabriela Melo")
        CellJobSupport.awaitMain { search.isFinishing }

        val joined = CellRoutes.memberships.single { it.person.name == "Gabriela Melo" }
        assertEquals(1, joined.cellId)
        assertEquals("participant", joined.status)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("participant", shadowOf(search).resultIntent.getStringExtra("br.com.velrerix.new_member_status"))
    }

    @Test
    fun aFailedSearchIsTriedAgainFromItsMessage() {
        val search = CellJobSupport.fromWizard(R.id.report_cell_meeting_register_members_search, ReportCellMeetingRegisterSearchMemberActivity::class.java)
        CellJobSupport.awaitMain { "Fábio Nunes" in CellJobSupport.allTexts(search) }
        // For a moment the server refuses the leader her cell.
        val cell = CellRoutes.cells.first { it.id == 1 }
        CellRoutes.cells[CellRoutes.cells.indexOf(cell)] = CellRoutes.Cell(cell.id, cell.name, emptyList(), cell.auxiliaryIds)
        search(search, "gab")
        val failed = search.getString(R.string.report_cell_meeting_register_search_member_error_request)
        CellJobSupport.awaitMain { failed in CellJobSupport.allTexts(search) }

        CellRoutes.cells[CellRoutes.cells.indexOfFirst { it.id == 1 }] = cell
        while (shadowOf(search).nextStartedActivity != null) Unit // the screens started before
        CellJobSupport.click(search, failed)
        CellJobSupport.awaitMain { "Gabriela Melo" in CellJobSupport.allTexts(search) }
        assertTrue(CellJobSupport.allTexts(search).toString(), "Gabriela Melo" in CellJobSupport.allTexts(search))
        assertNull(shadowOf(search).peekNextStartedActivity())
    }
}
