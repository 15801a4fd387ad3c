/*
 * Opens MembershipCardListActivity as a freshly created member with terms accepted. One card is
 * issued to that member and another to user 1, and the login is stored in SessionManager before
 * the screen starts. The test polls the main looper until the adapter has rows, lays the list out
 * by hand, and reads the first row's name, church, number and dates.
 */
package br.com.velrerix.presentation.membershipcard

import analytics.SessionManager
import android.os.Looper
import android.widget.TextView
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.withTermsAccepted
import standin.MembershipCards

/** Job "Membership cards": the screen lists the logged-in member's cards as the server issued them. */
@RunWith(RobolectricTestRunner::class)
class MembershipCardListTest {

    @Test
    fun showsTheMembersCardFromTheServer() {
        val user = Accounts.add("Rute", "Moabe", "rute.card@standin.local", "segredo").withTermsAccepted()
        // Dates go in as yyyy-MM-dd and the row shows them as dd/MM/yyyy: "2018-02-10" becomes
        // "10/02/2018".
        val card = MembershipCards.issue(user.get("id").asLong, "Igreja da Paz", "Casais", "2018-02-10", "2027-01-31")
        // Another member's card must not show.
        MembershipCards.issue(1, "Igreja Central", null, "2020-01-01", "2027-01-01")
        // The login result is stored under the authorization key before the screen starts, so its
        // first request is made as this member.
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))

        val screen = Robolectric.buildActivity(MembershipCardListActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Stops without failing after 10 s; the count assertion then reports the timeout.
        while (screen.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The list has child rows only after a measure and layout pass, which getChildAt(0) needs.
        screen.cardList.measure(0, 0)
        screen.cardList.layout(0, 0, 1080, 1920)

        // Exactly one row, so the card issued to user 1 is left out.
        assertEquals(1, screen.adapter.itemCount)
        val row = screen.cardList.getChildAt(0)
        assertEquals("Rute Moabe", row.findViewById<TextView>(R.id.item_membership_card_txt_name)!!.text.toString())
        assertEquals("Igreja da Paz", row.findViewById<TextView>(R.id.item_membership_card_txt_church)!!.text.toString())
        // The number shown is the one the server gave the issued card.
        assertEquals("Nº ${card.number}", row.findViewById<TextView>(R.id.item_membership_card_txt_number)!!.text.toString())
        assertEquals("Membro desde 10/02/2018 · válida até 31/01/2027",
            row.findViewById<TextView>(R.id.item_membership_card_txt_validity)!!.text.toString())
    }
}
