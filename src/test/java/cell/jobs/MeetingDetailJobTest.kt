/*
 * Opens the seeded reported meeting from the full list, after growing its attendance to ten. It
 * checks on a phone-height screen that the observation, all ten names and the material theme show.
 * It then checks that the material row starts material 1's detail.
 */
package cell.jobs

import app.databinding.ReportCellMeetingDetailBindingBase
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CellRoutes

/**
 * Job 3: a reported meeting's row opens its report, read only: everyone who came (more than the
 * screen holds), the observation, and its material, which opens the material's detail.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingDetailJobTest {

    @Test
    fun aReportedMeetingShowsItsReportAndMaterial() {
        CellJobSupport.loginLeader()
        // Ten came to the reported meeting: the cell's five and five who joined it.
        val came = CellRoutes.people.take(10)
        // New membership ids continue from the current count, in cell 1, as participants.
        came.drop(5).forEach { CellRoutes.memberships += CellRoutes.Membership(CellRoutes.memberships.size + 1, 1, it, "participant") }
        // meetings[0] is the seeded reported meeting; its present list is replaced by every
        // membership id, ten in all.
        CellRoutes.meetings[0].present.apply { clear(); addAll(CellRoutes.memberships.map { it.id }) }
        val list = CellJobSupport.meetingList()
        // Newest first: the seeded reported meeting is the oldest, the last row.
        CellJobSupport.rowOf(CellJobSupport.views(list, R.id.txtCellTitle).last()).performClick()
        // A phone's height: the report is longer than the screen.
        RuntimeEnvironment.setQualifiers("+h640dp")
        val detail = CellJobSupport.opened(list, ReportCellMeetingDetailActivity::class.java)

        val texts = CellJobSupport.allTexts(detail)
        assertTrue(texts.toString(), "Louvor e estudo" in texts)
        // All ten names must be among the shown texts, even though the report is taller than the
        // screen.
        assertTrue(texts.toString(), came.all { it.name in texts })
        val binding = CellJobSupport.bindingOf<ReportCellMeetingDetailBindingBase>(detail)
        assertEquals("Tiago 2", binding.materialThemeView.text.toString())

        binding.materialLayout.performClick()
        CellJobSupport.idle()
        val material = shadowOf(detail).nextStartedActivity
        assertEquals(MaterialCellDetailActivity::class.java.name, material.component!!.className)
        // The reported meeting's material is material 1, whose theme is shown above.
        assertEquals("/api/v1/cell_material/1/", material.getStringExtra("br.com.velrerix.cell_material_resource_uri"))
    }
}
