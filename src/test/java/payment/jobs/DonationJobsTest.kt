/*
 * Exercises DonationsActivity against PaymentRoutes: listing donation types in two RecyclerViews,
 * opening BankAccountActivity, and a full billet donation through the "donation_info" sheet and
 * DonationViewModel. Each screen is started with an explicit intent, and PaymentJobSupport pumps
 * the main looper until server data arrives. titles lays a list out so its rows exist as child
 * views, which later taps and text reads rely on. texts gathers every string shown in a dialog.
 * Expected values are read from PaymentRoutes itself, so the checks follow whatever types and
 * donations it holds.
 */
package payment.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.donation.options.DonationViewModel
import com.google.android.material.textfield.TextInputLayout
import data.response.Resource
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import br.com.velrerix.presentation.donation.bankaccount.BankAccountActivity
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PaymentRoutes

/**
 * Payments jobs 1 and 2: the donation types screen, opened as the home's menu opens it, lists the
 * server's highlighted and other types and, with bank accounts configured, opens them.
 */
@RunWith(RobolectricTestRunner::class)
class DonationJobsTest {

    /**
     * setup takes the activity through create, start and resume, with a plain explicit intent and
     * no extras.
     */
    private fun openDonations(): DonationsActivity =
        Robolectric.buildActivity(DonationsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationsActivity::class.java)).setup().get()

    /**
     * Rows become child views only after measure and layout; rows outside the 4000 px square stay
     * unbound and are left out. It reads the given TextView of each bound child, in screen order.
     */
    private fun titles(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(id).text.toString() }
    }

    @Test
    fun theTypesScreenListsHighlightedAndOtherTypes() {
        val screen = openDonations()
        val highlights = screen.requireViewById<RecyclerView>(R.id.donation_rcv_highlight)
        val projects = screen.requireViewById<RecyclerView>(R.id.donation_rcv_projects)
        // The adapter fills only after the types answer comes back.
        PaymentJobSupport.awaitMain { (highlights.adapter?.itemCount ?: 0) > 0 }

        // Highlighted and other types must appear in the server's order, split by the highlighted
        // flag.
        assertEquals(PaymentRoutes.types.filter { it.highlighted }.map { it.name }, titles(highlights, R.id.item_donation_highlight_txt_title))
        assertEquals(PaymentRoutes.types.filter { !it.highlighted }.map { it.name }, titles(projects, R.id.item_donation_txt_title))
    }

    @Test
    fun theBankAccountsButtonOpensTheConfiguredAccounts() {
        val screen = openDonations()
        val button = screen.requireViewById<View>(R.id.donation_btn_account)
        // The tap waits until the button is shown on screen.
        PaymentJobSupport.awaitMain { button.isShown }
        button.performClick()

        val opened = shadowOf(screen).nextStartedActivity
        val accounts = Robolectric.buildActivity(BankAccountActivity::class.java, opened).setup().get()
        val list = accounts.requireViewById<RecyclerView>(R.id.recycler_view)
        // Two accounts are expected from the server's configuration.
        assertEquals(2, list.adapter!!.itemCount)
    }

    /**
     * EditTexts and Buttons are TextViews too, so their text is collected along with the labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Payments job 3: a member picks a type, types R$ 50,00, pays by billet with a CPF and gets the barcode. */
    @Test
    fun aMemberDonatesByBilletAndSeesTheBarcode() {
        PaymentJobSupport.login("maria@igreja.example")
        val screen = openDonations()
        val highlights = screen.requireViewById<RecyclerView>(R.id.donation_rcv_highlight)
        PaymentJobSupport.awaitMain { (highlights.adapter?.itemCount ?: 0) > 0 }
        // Called only for its layout side effect, so that child 0 exists to be clicked.
        titles(highlights, R.id.item_donation_highlight_txt_title)
        highlights.getChildAt(0).performClick()
        PaymentJobSupport.awaitMain { screen.supportFragmentManager.findFragmentByTag("donation_info")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("donation_info")!!.requireView()
        // ViewModelProvider on the activity returns its activity-scoped DonationViewModel, which
        // is used here to read state.
        val donation = ViewModelProvider(screen).get(DonationViewModel::class.java)
        PaymentJobSupport.settle()

        // 5000 is typed, and 5000 cents are expected in the sent donation below.
        sheet.requireViewById<EditText>(R.id.donationValueInput).setText("5000")
        sheet.requireViewById<View>(R.id.donationValueButton).performClick()
        PaymentJobSupport.settle()
        // Child 1 of the method group is the billet option, as the assertion below confirms.
        sheet.requireViewById<ViewGroup>(R.id.paymentMethodGroup).getChildAt(1).performClick()
        PaymentJobSupport.settle()
        assertEquals(PaymentTypeUI.BILLET, donation.paymentType.value)
        sheet.requireViewById<TextInputLayout>(R.id.donationCpfLayout).editText!!.setText("529.982.247-25")
        PaymentJobSupport.settle()
        // The count is taken now, so the check below proves that this tap added exactly one
        // donation.
        val before = PaymentRoutes.donations.size
        sheet.requireViewById<View>(R.id.finishPaymentButton).performClick()
        // Waits for either outcome, then asserts Processed, with the state's text as the failure
        // message.
        PaymentJobSupport.awaitMain { donation.donationState.value.let { it is Resource.Processed || it is Resource.Error } }
        assertTrue(donation.donationState.value.toString(), donation.donationState.value is Resource.Processed)
        assertEquals(before + 1, PaymentRoutes.donations.size)

        val sent = PaymentRoutes.donations.last()
        assertEquals(listOf(1L, 5000L), listOf(sent.typeId, sent.cents))
        assertEquals("billet", sent.method)
        // The dialog must show the start of the barcode digits the server returned; only the first
        // 11 characters are matched.
        PaymentJobSupport.awaitMain { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains(sent.digits!!.take(11)) } }
    }
}
