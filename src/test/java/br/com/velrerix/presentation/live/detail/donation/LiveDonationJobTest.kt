// Job 5: a member donates from the live player (LiveDetailDonationFragment).
package br.com.velrerix.presentation.live.detail.donation

import app.databinding.LiveDetailDonationFragmentBinding
import app.databinding.LiveDetailDonationTypeItemBinding
import androidx.databinding.DataBindingUtil
import analytics.SessionManager
import br.com.velrerix.presentation.creditcard.SavedCardsJobTest
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.live.LiveScreens.binding
import br.com.velrerix.presentation.live.LiveScreens.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PaymentRoutes

/**
 * Job 5, live donation: from the player, a logged-in member picks a donation type, a value and
 * her CPF, and donates by Pix; the server records it and the screen shows the Pix key.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDonationJobTest {

    /**
     * Opens the player logged in and taps Donate. It then waits until the donation types list has
     * rows before reading its first row's binding.
     */
    @Test
    fun aLoggedInMemberDonatesByPixFromThePlayer() {
        LiveScreens.loginMaria()
        val player = LiveScreens.startPlayer()
        player.binding().btnDonation.performClick()
        val form = player.screen<LiveDetailDonationFragmentBinding>()
        LiveScreens.await("the donation types") { form.rcvDonationTypes.childCount > 0 }
        // The binding is taken from the row view itself; !! fails if the first child is not a
        // data-bound donation type row.
        val tithes = DataBindingUtil.getBinding<LiveDetailDonationTypeItemBinding>(form.rcvDonationTypes.getChildAt(0))!!
        assertEquals("Dízimos e ofertas", tithes.button.text.toString())
        tithes.button.performClick()
        // The value uses a decimal comma: "50,00" is recorded by the server as 5,000 cents.
        form.edtValue.setText("50,00")
        form.edtCpf.setText("529.982.247-25")
        // Counting donations before the tap lets drop(before).single() demand exactly one new
        // donation, whatever earlier tests left.
        val before = PaymentRoutes.donations.size

        form.btnPix.performClick()
        // The Pix key appears in the message text, so the wait ends only when that text contains
        // "pix-1-".
        LiveScreens.await("the Pix key") { form.txtMessage.text.contains("pix-1-") }

        val donation = PaymentRoutes.donations.drop(before).single()
        assertEquals("pix", donation.method)
        // Type id 1 is the first row, the one tapped.
        assertEquals(1L, donation.typeId)
        assertEquals(5_000L, donation.cents)
        // The donation carries a user id because a member is logged in.
        assertTrue(donation.userId != null)
    }

    /** With a card she saved on the device, she donates by card; the captcha's token goes with it, not her session's. */
    @Test
    fun aLoggedInMemberDonatesByASavedCardFromThePlayer() {
        LiveScreens.loginMaria()
        // The card is saved on the device before the player starts; no CPF is typed in this flow.
        SavedCardsJobTest.addCard("4111 1111 1111 1111")
        val player = LiveScreens.startPlayer()
        player.binding().btnDonation.performClick()
        val form = player.screen<LiveDetailDonationFragmentBinding>()
        LiveScreens.await("the donation types") { form.rcvDonationTypes.childCount > 0 }
        DataBindingUtil.getBinding<LiveDetailDonationTypeItemBinding>(form.rcvDonationTypes.getChildAt(0))!!.button.performClick()
        form.edtValue.setText("50,00")
        val before = PaymentRoutes.donations.size

        form.btnCard.performClick()
        // The card flow has no message to wait on, so the wait watches the recorded donations grow
        // instead.
        LiveScreens.await("the card donation") { PaymentRoutes.donations.size > before }

        val donation = PaymentRoutes.donations.drop(before).single()
        // Method, type and value are compared as one list, so a mismatch shows all three at once.
        assertEquals(listOf<Any?>("credit", 1L, 5_000L), listOf(donation.method, donation.typeId, donation.cents))
        val data = donation.paymentData!!
        // The card number reaches the server without the spaces it was saved with.
        assertEquals("4111111111111111", data.get("card_number").asString)
        assertNotEquals(SessionManager.getInstance().accessToken, data.get("token").asString)
    }
}
