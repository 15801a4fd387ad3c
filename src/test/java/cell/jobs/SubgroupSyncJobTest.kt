/*
 * Checks that starting SplashActivity loads the subgroup for the session's configured id. A new
 * SessionManager is given the subgroup id before the splash starts, so the configuration request
 * made at start sees that id. The test then polls until the session holds a subgroup and checks
 * its name.
 */
package cell.jobs

import analytics.SessionManager
import br.com.velrerix.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 13: the splash asks for the configuration at the app's start; the subgroup subscriber then
 * fetches the subgroup of the session's app id and keeps it in the session.
 */
@RunWith(RobolectricTestRunner::class)
class SubgroupSyncJobTest {

    @Test
    fun theStartFetchesTheSubgroupOfTheAppId() {
        // A fresh session for this test: the singleton outlives the previous test's application.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        // This must come before the splash's setup, because the fetch reads the id at start.
        SessionManager.getInstance().setSubgroupId("parceira")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The subgroup arrives after the request answers, so the session is polled until it is no
        // longer null.
        CellJobSupport.awaitMain { SessionManager.getInstance().getSubGroup() != null }

        assertEquals("Rede Parceira", SessionManager.getInstance().getSubGroup()!!.name)
    }
}
