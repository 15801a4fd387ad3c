package br.com.velrerix.presentation.donation

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.presentation.donation.report.DonationReportTabsActivity
import br.com.velrerix.xmission.R
import interceptor.RequestInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.StandInServer

/** Job 7: the donation report's tabs list the logged-in user's paid and pending donations. */
@RunWith(RobolectricTestRunner::class)
class DonationReportJobTest {

    private val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(DonationService::class.java)
    private val previousToken = RequestInterceptor.tokenProvider

    @Before
    fun setUp() {
        runCatching { stopKoin() }
        startKoin { modules(module { single { service } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        RequestInterceptor.tokenProvider = previousToken
    }

    private fun payment(method: String, cents: Double, cpf: String?, holder: String?, number: String?) =
        PaymentDataRequest(method, cents, "BRL", null, number, holder, "123", 12, 2030, null, null, 1, null, cpf)

    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        row.findViewById<TextView>(R.id.item_donation_report_txt_title)!!.text.toString() + "|" +
            row.findViewById<TextView>(R.id.item_donation_report_txt_detail)!!.text.toString()
    }

    @Test
    fun tabsSplitTheUsersPaidAndPendingDonations() {
        val user = Accounts.add("Report User", "report-${System.nanoTime()}@example.com", "secret")
        val token = Accounts.login(user)
        RequestInterceptor.tokenProvider = { token }
        val (first, second) = runBlocking {
            val first = service.sendDonation(DonationRequest("/api/v1/donation_type/2/", payment("billet", 2500.0, "52998224725", null, null))).body()!!
            service.sendDonation(DonationRequest("/api/v1/donation_type/1/", payment("credit", 7000.0, null, "Ana", "4111111111111111")))
            first to service.sendDonation(DonationRequest("/api/v1/donation_type/1/", payment("billet", 1500.0, "52998224725", null, null))).body()!!
        }
        // Another user's donation never shows in this user's report.
        RequestInterceptor.tokenProvider = { Accounts.login(Accounts.add("Other", "other-${System.nanoTime()}@example.com", "x")) }
        runBlocking { service.sendDonation(DonationRequest("/api/v1/donation_type/1/", payment("credit", 9900.0, null, "Bia", "4111111111111111"))) }
        RequestInterceptor.tokenProvider = { token }

        val activity = Robolectric.buildActivity(DonationReportTabsActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.donation_report_tabs_vpg_content)!!
        assertEquals(listOf("Confirmadas", "Pendentes"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        fun listOfPage(page: Int): RecyclerView {
            pager.currentItem = page
            val tag = "android:switcher:${R.id.donation_report_tabs_vpg_content}:$page"
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val list = activity.supportFragmentManager.findFragmentByTag(tag)?.view
                    ?.findViewById<RecyclerView>(R.id.donation_report_rcv_items)
                if (list != null && list.adapter!!.itemCount > 0 || System.currentTimeMillis() > deadline) {
                    list!!.measure(1080, 1920)
                    list.layout(0, 0, 1080, 1920)
                    return list
                }
                Thread.sleep(50)
            }
        }

        val confirmed = rows(listOfPage(0))
        assertEquals(listOf("Dízimos e ofertas|Cartão"), confirmed)
        val pending = rows(listOfPage(1))
        assertEquals(listOf("Dízimos e ofertas|" + second.digits, "Missões|" + first.digits), pending)
    }
}
