/*
 * Walks a member through joining and then leaving a small group. The test seeds CellRoutes and
 * builds a new SessionManager holding an account's authorization token and basic person. It then
 * opens SmallGroupsActivity and taps chips: a tap on an available chip joins that group, and a tap
 * on a joined chip asks for confirmation and then leaves. After each step it waits for the two tag
 * views to change, then checks the chip texts and the memberships CellRoutes holds.
 */
package cell.jobs

import analytics.SessionManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.base.components.TagGroupView
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.Accounts
import standin.withTermsAccepted
import standin.CellRoutes

/**
 * Job 11: a logged-in person opens the small groups, joins one that needs no approval (it moves
 * to their groups) and leaves it again after confirming (it is available again).
 */
@RunWith(RobolectricTestRunner::class)
class SmallGroupsJobTest {

    /**
     * Reads the chip texts in display order; every child of the tag view is cast to Chip, so any
     * other child type makes the cast throw.
     */
    private fun TagGroupView.names() = (0 until childCount).map { (getChildAt(it) as Chip).text.toString() }

    @Test
    fun joinAndLeaveMoveTheGroupBetweenTheLists() {
        CellRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        // The e-mail includes the current number of accounts, so each account added during one run
        // gets a distinct address.
        val user = Accounts.add("Paula Membro", "paula${Accounts.users.size}@example.com", "segredo").withTermsAccepted()
        // The token returned by login is stored under the session's authorization key, which the
        // screen's requests use.
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
        // Both the id and the resource URI come from the account's id; an id of 7, for example,
        // gives "/api/v1/basic_user_person/7/".
        SessionManager.getInstance().setBasicUserPerson(BasicUserPerson().apply {
            id = user.get("id").asLong
            resourceUri = "/api/v1/basic_user_person/${user.get("id").asInt}/"
        })

        val activity = Robolectric.buildActivity(SmallGroupsActivity::class.java).setup().get()
        // The groups load after the activity starts, so the test waits for all three chips before
        // asserting their order.
        CellJobSupport.awaitMain { activity.availableGroupsView.childCount == 3 }
        assertEquals(listOf("Jovens", "Casais", "Louvor"), activity.availableGroupsView.names())
        assertEquals(0, activity.approvedGroupsView.childCount)

        activity.availableGroupsView.getChildAt(0).performClick()
        CellJobSupport.awaitMain { activity.approvedGroupsView.childCount == 1 }
        assertEquals(listOf("Jovens"), activity.approvedGroupsView.names())
        assertEquals(listOf("Casais", "Louvor"), activity.availableGroupsView.names())
        // The group needs no approval, so its one membership is already approved straight after
        // the join.
        assertTrue(CellRoutes.smallGroupMemberships.single().approved)

        activity.approvedGroupsView.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        CellJobSupport.awaitMain { activity.approvedGroupsView.childCount == 0 }
        // A group that is left is appended to the end of the available list, behind Casais and
        // Louvor, rather than returned to its first place.
        assertEquals(listOf("Casais", "Louvor", "Jovens"), activity.availableGroupsView.names())
        assertTrue(CellRoutes.smallGroupMemberships.isEmpty())
    }
}
