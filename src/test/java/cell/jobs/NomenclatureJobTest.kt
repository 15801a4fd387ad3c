/*
 * Checks that the nomenclature fetched by the home screen reaches the cell dashboard. A leader
 * logs in and HomeActivity starts, and the dashboard's title must then become the feminine plural
 * heading. CellJobSupport supplies the login, the dashboard and the wait on the main looper.
 */
package cell.jobs

import br.com.velrerix.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: the home fetches the church's nomenclature and stores it; the cell screens then name
 * things by it, with the gender it gives ("Células" is feminine: "Minhas Células").
 */
@RunWith(RobolectricTestRunner::class)
class NomenclatureJobTest {

    @Test
    fun theHomeStoresTheLabelsTheCellScreensUse() {
        CellJobSupport.loginLeader()
        // setup takes the activity through create, start and resume, so the home's start-up work,
        // including the fetch, is under way here.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val dashboard = CellJobSupport.dashboard()
        // The label arrives after the activity starts, so the title is polled until it changes
        // rather than read at once.
        CellJobSupport.awaitMain { dashboard.title.toString() == "Minhas Células" }

        assertEquals("Minhas Células", dashboard.title.toString())
    }
}
