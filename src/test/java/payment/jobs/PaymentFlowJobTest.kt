/*
 * Walks the new donation payment flow page by page against PaymentRoutes; the flow lives in a
 * PaymentFragment inside DonationsActivity. page waits for the flow's child fragment with a given
 * tag and returns its view. valuePageOfListRow and methodPageOfListRow chain, so each test starts
 * on the amount or method page with that page's data binding. Tests run with pt-BR qualifiers so
 * amounts are typed and shown with comma decimals, and they end by checking the donation
 * PaymentRoutes recorded. Some binding fields serve roles other than their names suggest, as the
 * inline comments note.
 */
package payment.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentFragmentBinding
import app.databinding.PaymentFragmentBindingBase
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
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
 * page (Pix with a CPF, or a card added there and paid in installments), and the server gets the
 * donation.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowJobTest {

    /** The flow's page shown under [tag]: "value", "method" or "outcome". */
    private fun DonationsActivity.page(tag: String): View {
        var view: View? = null
        // Waits until exactly one PaymentFragment is attached and its child page with this tag has
        // a view; singleOrNull gives null for none or several.
        PaymentJobSupport.awaitMain {
            val flow = supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().singleOrNull()
            view = flow?.childFragmentManager?.findFragmentByTag(tag)?.view
            view != null
        }
        // The extra settle lets data binding's pending rebinds run before the caller reads or
        // taps.
        PaymentJobSupport.settle()
        return view!!
    }

    /** A member on the donation types screen taps the list's [row]: the amount page. */
    private fun valuePageOfListRow(row: Int): Pair<DonationsActivity, PaymentFragmentBindingBase> {
        PaymentJobSupport.login("maria@igreja.example")
        val screen = Robolectric.buildActivity(DonationsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationsActivity::class.java)).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.donation_rcv_projects)
        // Waits until the list holds more items than row, so the requested row can exist.
        PaymentJobSupport.awaitMain { (list.adapter?.itemCount ?: 0) > row }
        list.getChildAt(row).performClick()
        // The amount page's binding type is PaymentFragmentBindingBase, unlike the method page's.
        return screen to DataBindingUtil.getBinding<PaymentFragmentBindingBase>(screen.page("value"))!!
    }

    /** The list's [row] given 75,00: the method page. */
    private fun methodPageOfListRow(row: Int): Pair<DonationsActivity, PaymentFragmentBinding> {
        val (screen, value) = valuePageOfListRow(row)
        // This "75,00" is later sent as 7500 cents.
        value.valueInput.setText("75,00")
        value.submitButton.performClick()
        return screen to DataBindingUtil.getBinding<PaymentFragmentBinding>(screen.page("method"))!!
    }

    /** Typed key by key, an amount reads as typed (2.000.000,00) and is the one checked: 5,00 is under the minimum. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun anAmountTypedKeyByKeyIsTheOneShownAndChecked() {
        val (_, value) = valuePageOfListRow(0)
        // Clears the field, then appends one character at a time, so the input's formatting reacts
        // to each keystroke.
        fun type(amount: String) = value.valueInput.run { setText(""); amount.forEach { text!!.append(it.toString()) } }
        type("2.000.000,00")
        // Under pt-BR, Money(2_000_000, BRL) prints as the text typed, so the field must keep the
        // typed amount in that format.
        assertEquals(Money(2_000_000, Currency.BRL).toString(), value.valueInput.text.toString())
        type("5,00")
        value.submitButton.performClick()
        // settle lets the error be bound before it is read.
        PaymentJobSupport.settle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.payment_hint_value_under_minimum), value.valueInputLayout.error.toString())
    }

    /** In Brazil, as the app's users type amounts ("75,00"). */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun aListedTypeIsDonatedByPixThroughTheNewFlow() {
        val (screen, methods) = methodPageOfListRow(0) // "Construção do templo": card or Pix
        methods.removeCouponButton.performClick() // Pix
        // On the Pix page this input takes the CPF.
        methods.cardHolderInput.setText("529.982.247-25")
        // The count before paying shows the tap added exactly one donation.
        val before = PaymentRoutes.donations.size
        methods.payButton.performClick()

        // Reaching the outcome page means the payment answer arrived.
        screen.page("outcome")
        assertEquals(before + 1, PaymentRoutes.donations.size)
        val sent = PaymentRoutes.donations.last()
        assertEquals(listOf<Any?>(3L, "pix", 7500L), listOf(sent.typeId, sent.method, sent.cents))
    }

    /** A listed type paid with a card added on the method page (saved for the member), in 3 installments. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun aListedTypeIsDonatedByANewCardInInstallments() {
        val (screen, methods) = methodPageOfListRow(1) // "Missions abroad": card only, up to 3 installments
        methods.applyCouponButton.performClick() // card
        PaymentJobSupport.awaitMain { methods.itemsRecyclerView.childCount > 0 }
        // Row 0 is the add-card row, so a saved card lands at row 1.
        methods.itemsRecyclerView.getChildAt(0).performClick() // the add-card row opens the form
        val form = methods.creditCardView
        // Children 0 to 3 of the form are the number, expiry, code and holder fields, in that
        // order.
        listOf("4111 1111 1111 1111", "08/31", "123", "Maria Souza").forEachIndexed { i, text -> (form.getChildAt(i) as EditText).setText(text) }
        methods.cancelButton.performClick() // the form's confirm
        // Two rows means the add-card row plus the newly saved card.
        PaymentJobSupport.awaitMain { methods.itemsRecyclerView.childCount == 2 }
        methods.itemsRecyclerView.getChildAt(1).performClick() // the saved card
        // Item 2 is the third option, giving 3 installments; false keeps the dropdown from
        // filtering on the new text.
        methods.installmentsDropdown.setText(methods.installmentsDropdown.adapter.getItem(2) as String, false)
        val before = PaymentRoutes.donations.size
        methods.payButton.performClick()

        screen.page("outcome")
        assertEquals(before + 1, PaymentRoutes.donations.size)
        val sent = PaymentRoutes.donations.last()
        val card = sent.paymentData!!
        assertEquals(listOf<Any?>(4L, "credit", 7500L, 3), listOf(sent.typeId, sent.method, sent.cents, sent.installments))
        // The card number's spaces are dropped, and "08/31" is sent as month "8" and year "31".
        assertEquals(listOf("Maria Souza", "4111111111111111", "8", "31"),
            listOf("card_holder", "card_number", "expiration_month", "expiration_year").map { card.get(it).asString })
    }
}
