/*
 * Opens DonationsActivity and follows its report menu item into DonationReportTabsActivity, where
 * it checks the two tabs' rows. It also clicks the share button on the donation types list.
 * Accounts and donations are written straight into the server's shared state (Accounts,
 * PaymentRoutes) before the screens load, and a fresh e-mail per test keeps the accounts apart.
 * Lists are measured and laid out by hand because rows are read from attached child views.
 */
package br.com.velrerix.presentation.donation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.donation.report.DonationReportTabsActivity
import br.com.velrerix.xmission.R
import com.google.gson.JsonParser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.jobs.PaymentJobSupport
import standin.Accounts
import standin.PaymentRoutes
import standin.withTermsAccepted

/** Job 7: the donation report, opened from the donations screen's menu, splits the user's paid and pending donations. */
@RunWith(RobolectricTestRunner::class)
class DonationReportJobTest {

    /**
     * Reads only attached children, so the list must be measured and laid out first. Each row
     * becomes "title|detail", for example "Missões|" followed by the stored digits.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        row.findViewById<TextView>(R.id.item_donation_report_txt_title)!!.text.toString() + "|" +
            row.findViewById<TextView>(R.id.item_donation_report_txt_detail)!!.text.toString()
    }

    /** A donation on the stand-in server's books; card ones are paid, the others wait for payment. */
    private fun donated(typeId: Long, userId: Any?, method: String, cents: Long) = PaymentRoutes.Donation(
        (PaymentRoutes.donations.maxOfOrNull { it.id } ?: 0L) + 1, typeId, userId.toString(), method, cents, 1, null,
        if (method == "credit") null else "34191.${cents}", Date(),
    ).also { PaymentRoutes.donations += it }

    @Test
    fun tabsSplitTheUsersPaidAndPendingDonations() {
        // nanoTime makes the address unique, since Accounts keeps its accounts across tests.
        val email = "report-${System.nanoTime()}@example.com"
        val userId = Accounts.add("Report", "User", email, "secret").withTermsAccepted().get("id").asLong
        val first = donated(2, userId, "billet", 2500)
        donated(1, userId, "credit", 7000)
        val second = donated(1, userId, "billet", 1500)
        // Another user's donation never shows in this user's report.
        donated(1, userId + 1000, "credit", 9900)
        PaymentJobSupport.login(email)

        // setup() runs the full lifecycle, so the options menu exists before clickMenuItem.
        val donations = Robolectric.buildActivity(DonationsActivity::class.java).setup().get()
        shadowOf(donations).clickMenuItem(R.id.action_donation_report)
        // The report activity is built from the intent the menu click started, so it gets whatever
        // extras DonationsActivity put there.
        val activity = Robolectric.buildActivity(DonationReportTabsActivity::class.java, shadowOf(donations).nextStartedActivity).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.donation_report_tabs_vpg_content)!!
        // Confirmed comes first and pending second; listOfPage(0) and listOfPage(1) rely on this
        // order.
        assertEquals(listOf("Confirmadas", "Pendentes"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        fun listOfPage(page: Int): RecyclerView {
            pager.currentItem = page
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>",
            // which is how the page's fragment is found.
            val tag = "android:switcher:${R.id.donation_report_tabs_vpg_content}:$page"
            fun list() = activity.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.donation_report_rcv_items)
            // Each page fills its list asynchronously after becoming current, so the wait lasts
            // until rows exist.
            PaymentJobSupport.awaitMain { (list()?.adapter?.itemCount ?: 0) > 0 }
            return list()!!.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        }

        // Only the card donation is confirmed, and its detail shows the method instead of digits.
        assertEquals(listOf("Dízimos e ofertas|Cartão"), rows(listOfPage(0)))
        // The billet recorded later (higher id) is listed first, and each detail is the digits
        // stored by donated.
        assertEquals(listOf("Dízimos e ofertas|" + second.digits, "Missões|" + first.digits), rows(listOfPage(1)))
    }

    @Test
    fun aTypesShareSendsItsNameWithTheLink() {
        val email = "share-${System.nanoTime()}@example.com"
        // The subgroup as a profile save leaves it on the user: an object with its address.
        val user = Accounts.add("Share", "User", email, "secret").withTermsAccepted()
        // Puts the subgroup on the user record as an object with its resource_uri before login.
        user.add("subgroup", JsonParser.parseString("""{"id": 1, "resource_uri": "/api/v1/subgroup/1/"}"""))
        PaymentJobSupport.login(email)

        val donations = Robolectric.buildActivity(DonationsActivity::class.java).setup().get()
        fun list() = donations.findViewById<RecyclerView>(R.id.donation_rcv_projects)!!
        PaymentJobSupport.awaitMain { (list().adapter?.itemCount ?: 0) > 0 }
        list().apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        // The list must be laid out for findViewHolderForAdapterPosition to return a holder.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_donation_share_button_2)!!.performClick()
        PaymentJobSupport.awaitMain { shadowOf(donations).peekNextStartedActivity() != null }

        // Row 0 of the projects list is expected to be the server's first non-highlighted type.
        val type = PaymentRoutes.types.first { !it.highlighted }
        // The started activity is a chooser, and the actual share intent travels inside it under
        // EXTRA_INTENT.
        val sent = shadowOf(donations).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the type's name, a newline, then a link ending with the type's id.
        assertEquals("${type.name}\nhttps://share.velrerix.example/donation/${type.id}", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
