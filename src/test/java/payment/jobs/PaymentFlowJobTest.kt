package payment.jobs

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import data.response.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PaymentRoutes

/**
 * Payments job 4: the new payment flow that the donations screen makes for itself (PaymentViewModel
 * with its donation state) loads the server's donation options, takes a type and a value, and moves
 * to the payment form with the methods that type allows.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowJobTest {

    @Test
    fun theDonationFlowGoesFromOptionsToThePaymentForm() {
        PaymentJobSupport.login("maria@igreja.example")
        val screen = Robolectric.buildActivity(DonationsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationsActivity::class.java)).setup().get()
        val flow = ViewModelProvider(screen).get(PaymentViewModel::class.java)
        PaymentJobSupport.awaitMain { flow.donationOptions.value is Resource.Processed }
        assertEquals(PaymentStep.LOAD_OPTIONS, flow.step.value)
        val options = (flow.donationOptions.value as Resource.Processed).data
        assertEquals(PaymentRoutes.types.map { it.name }, options.map { it.title })

        // "Missões" takes billet and card, not Pix.
        flow.selectDonationOption(options[1])
        flow.amountText.set("50,00")
        flow.submitAmount()
        PaymentJobSupport.awaitMain { flow.step.value == PaymentStep.CHOOSE_PAYMENT_FORM }
        val methods = flow.paymentModel.value!!.getPaymentMethods().filterValues { it }.keys
        assertEquals(setOf(PaymentMethod.BILLET, PaymentMethod.CREDIT_CARD), methods)
    }
}
