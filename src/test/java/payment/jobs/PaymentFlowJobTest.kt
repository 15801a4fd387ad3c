package payment.jobs

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentFragmentBinding
import app.databinding.PaymentFragmentBindingBase
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.paymentnew.fragments.PaymentFragment
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.PaymentRoutes

/**
 * Payments job 4: on the donation types screen a type of the list goes to the new payment flow the
 * screen's activity made (PaymentViewModel with its donation state): the amount page, the method
 * page (Pix with a CPF), and the server gets the donation.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowJobTest {

    /** The flow's page shown under [tag]: "value", "method" or "outcome". */
    private fun DonationsActivity.page(tag: String): View {
        var view: View? = null
        PaymentJobSupport.awaitMain {
            val flow = supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().singleOrNull()
            view = flow?.childFragmentManager?.findFragmentByTag(tag)?.view
            view != null
        }
        PaymentJobSupport.settle()
        return view!!
    }

    /** In Brazil, as the app's users type amounts ("75,00"). */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun aListedTypeIsDonatedByPixThroughTheNewFlow() {
        PaymentJobSupport.login("maria@igreja.example")
        val screen = Robolectric.buildActivity(DonationsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationsActivity::class.java)).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.donation_rcv_projects)
        PaymentJobSupport.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.getChildAt(0).performClick() // "Construção do templo": card or Pix

        val value = DataBindingUtil.getBinding<PaymentFragmentBindingBase>(screen.page("value"))!!
        value.valueInput.setText("75,00")
        value.submitButton.performClick()

        val methods = DataBindingUtil.getBinding<PaymentFragmentBinding>(screen.page("method"))!!
        methods.removeCouponButton.performClick() // Pix
        methods.cardHolderInput.setText("529.982.247-25")
        val before = PaymentRoutes.donations.size
        methods.payButton.performClick()

        screen.page("outcome")
        assertEquals(before + 1, PaymentRoutes.donations.size)
        val sent = PaymentRoutes.donations.last()
        assertEquals(listOf<Any?>(3L, "pix", 7500L), listOf(sent.typeId, sent.method, sent.cents))
    }
}
