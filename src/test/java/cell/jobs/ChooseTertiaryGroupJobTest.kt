/*
 * Opens the church search for the session's subgroup and checks that only that subgroup's churches
 * are listed. It filters by typed text and tries an inactive church, which keeps the screen open
 * behind a dialog. It then picks an active one, whose resource URI comes back as the result.
 */
package cell.jobs

import analytics.SessionManager
import android.app.Activity
import android.widget.EditText
import br.com.velrerix.models.SubGroup
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 10: personal data opens the church search of the session's subgroup; an inactive church
 * cannot be chosen (a dialog offers contact instead), an active one is returned.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseTertiaryGroupJobTest {

    @Test
    fun onlyActiveGroupsCanBeChosen() {
        CellJobSupport.loginLeader()
        // The search lists churches of this subgroup, id 1, so it is set after login and before
        // the screen opens.
        SessionManager.getInstance().setSubGroup(SubGroup().apply { id = 1L })
        val host = CellJobSupport.host()
        ChooseTertiaryGroupActivity.start(host)
        val screen = CellJobSupport.opened(host, ChooseTertiaryGroupActivity::class.java)
        CellJobSupport.awaitMain { "Igreja Centro" in CellJobSupport.allTexts(screen) }
        // Only the session subgroup's churches.
        assertFalse("Igreja Outra Rede" in CellJobSupport.allTexts(screen))

        // Typing filters the list; the wait below holds until the old match is gone and the new
        // one shows.
        screen.requireViewById<EditText>(R.id.chooseTertiaryGroupEdtSearch).setText("vila")
        CellJobSupport.awaitMain { CellJobSupport.allTexts(screen).let { "Igreja Centro" !in it && "Igreja Vila Nova" in it } }
        CellJobSupport.click(screen, "Igreja Vila Nova")
        // Picking an inactive church only shows the dialog; the screen keeps running.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(screen.isFinishing)

        screen.requireViewById<EditText>(R.id.chooseTertiaryGroupEdtSearch).setText("centro")
        CellJobSupport.awaitMain { "Igreja Centro" in CellJobSupport.allTexts(screen) }
        CellJobSupport.click(screen, "Igreja Centro")
        // Picking an active church finishes at once, with no server round trip to wait for.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("/api/v1/tertiary_group/1/", shadowOf(screen).resultIntent.getStringExtra("GROUP_URI_SELECTED"))
    }
}
