/*
 * Opens cell 1's materials and checks the upcoming tab, then switches to the previous tab and
 * checks its rows, newest first. It then clicks the first previous row and checks the detail it
 * starts, by material URI.
 */
package cell.jobs

import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 8: the cell's materials open on the next ones (starting after today); the previous tab
 * shows those already ended, newest first; a row opens the material's detail.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialsJobTest {

    /**
     * Captions of the material rows currently shown, in layout order.
     */
    private fun MaterialCellActivity.captions() = CellJobSupport.texts(this, R.id.txtMaterialTitle)

    @Test
    fun theTabsShowTheMaterialsOfTheirDatesAndOpenOne() {
        CellJobSupport.loginLeader()
        val host = CellJobSupport.host()
        MaterialCellActivity.start(host, 1L, "Célula Esperança", "/api/v1/cell_material/3/")
        val screen = CellJobSupport.opened(host, MaterialCellActivity::class.java)
        CellJobSupport.awaitMain { screen.captions().isNotEmpty() }
        // Only one material starts after today, so the upcoming tab shows just it.
        assertEquals(listOf("Serviço"), screen.captions())

        // The tab is clicked by its label, and the wait below holds until both previous materials
        // have loaded.
        CellJobSupport.click(screen, "Anteriores")
        CellJobSupport.awaitMain { screen.captions().size == 2 }
        assertEquals(listOf("Perdão", "Fé em ação"), screen.captions())

        // The first previous row is "Perdão", the newest ended material, which the server holds as
        // material 2.
        CellJobSupport.rowOf(CellJobSupport.views(screen, R.id.txtMaterialTitle).first()).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(MaterialCellDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("/api/v1/cell_material/2/", detail.getStringExtra("br.com.velrerix.cell_material_resource_uri"))
    }
}
