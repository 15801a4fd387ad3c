// Job 5: a member donates from the live player (LiveDetailDonationFragment).
package br.com.velrerix.presentation.live.detail.donation

import app.databinding.LiveDetailDonationFragmentBinding
import app.databinding.LiveDetailDonationTypeItemBinding
import androidx.databinding.DataBindingUtil
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.live.LiveScreens.binding
import br.com.velrerix.presentation.live.LiveScreens.screen
import org.junit.Assert.assertEquals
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

    @Test
    fun aLoggedInMemberDonatesByPixFromThePlayer() {
        LiveScreens.loginMaria()
        val player = LiveScreens.startPlayer()
        player.binding().btnDonation.performClick()
        val form = player.screen<LiveDetailDonationFragmentBinding>()
        LiveScreens.await("the donation types") { form.rcvDonationTypes.childCount > 0 }
        val tithes = DataBindingUtil.getBinding<LiveDetailDonationTypeItemBinding>(form.rcvDonationTypes.getChildAt(0))!!
        assertEquals("Dízimos e ofertas", tithes.button.text.toString())
        tithes.button.performClick()
        form.edtValue.setText("50,00")
        form.edtCpf.setText("529.982.247-25")
        val before = PaymentRoutes.donations.size

        form.btnPix.performClick()
        LiveScreens.await("the Pix key") { form.txtMessage.text.contains("pix-1-") }

        val donation = PaymentRoutes.donations.drop(before).single()
        assertEquals("pix", donation.method)
        assertEquals(1L, donation.typeId)
        assertEquals(5_000L, donation.cents)
        assertTrue(donation.userId != null)
    }
}
