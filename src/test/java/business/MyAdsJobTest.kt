/*
 * Drives the "My ads" flow end to end. The guide's Anuncie button starts the advertise screen, the
 * test feeds a RESULT_OK back into the guide, and it waits until the guide starts MyAddsActivity.
 * That screen is then built from the captured intent. The checks read the rows the screen adds to
 * its list layout and what tapping them does. MyAddsActivity.myAds belongs to the class, not to
 * one screen, so it is cleared after each test to keep one test's ads out of the next.
 */
package business

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.AppConstants
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.presentation.business.MyAddsActivity
import br.com.velrerix.xmission.R
import business.jobs.ScreenSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import standin.withTermsAccepted

/**
 * Job 5: once the advertise screen reports a bought plan, the business guide opens "My ads", which
 * lists the user's own ads, each editable only on the web; with none it offers the web editor
 * behind a confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class MyAdsJobTest {

    @Before
    fun setUp() = BusinessSupport.start()

    @After
    fun tearDown() {
        MyAddsActivity.myAds = null
    }

    /** Buys a plan from the guide's "Anuncie" and answers the "My ads" screen the guide opens. */
    private fun myAdsAfterBuyingAPlan(): MyAddsActivity {
        // setup takes the activity through create, start and resume. Both tests log in first, so
        // Anuncie opens the advertise screen instead of the login dialog.
        val business = Robolectric.buildActivity(BusinessActivity::class.java).setup()
        business.get().anuncieButton.performClick()
        // nextStartedActivity removes the intent it returns. The same intent is then handed back
        // as the one the result answers.
        val advertise = shadowOf(business.get()).nextStartedActivity
        // The advertise screen closes after a plan is bought (RESULT_OK); the guide then opens "My ads".
        business.pause()
        shadowOf(business.get()).receiveResult(advertise, Activity.RESULT_OK, null)
        business.resume()
        var opened: Intent? = null
        // The guide may start the next screen only after posted work runs, so the main looper is
        // idled until an intent appears. `also` keeps it, because a second read would find the
        // queue already emptied.
        ScreenSupport.awaitMain { shadowOf(business.get()).nextStartedActivity?.also { opened = it } != null }
        assertEquals(MyAddsActivity::class.java.name, opened!!.component!!.className)
        return Robolectric.buildActivity(MyAddsActivity::class.java, opened).setup().get()
    }

    @Test
    fun afterBuyingAPlanMyAdsListsTheUsersOwnAds() {
        BusinessSupport.login("maria@igreja.example")
        val screen = myAdsAfterBuyingAPlan()
        val list = screen.findViewById<LinearLayout>(R.id.llMeusAnuncios)!!
        // Every child is cast to RelativeLayout, so a row of another type fails the test with a
        // ClassCastException.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as RelativeLayout }
        // Button extends TextView, so the `!is Button` check is what leaves exactly one title view
        // per row for `single`.
        assertEquals(listOf("Padaria Pão da Vida", "Auto Peças Caminho", "Livraria Palavra"), rows.map { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.single { it is TextView && it !is Button }.let { (it as TextView).text.toString() }
        })

        (0 until rows[0].childCount).map { rows[0].getChildAt(it) }.single { it is Button }.performClick()
        // The row's button opens nothing here. It only shows this toast.
        assertEquals("O seu anúncio não pode ser editado pelo app. Entre na versão web para poder editar.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoAdsMyAdsLinksToTheWebEditor() {
        // nanoTime gives each run a fresh address, so Accounts.add never meets an address already
        // added in the same process.
        val email = "sem-anuncios-${System.nanoTime()}@igreja.example"
        Accounts.add("Lia", "Nova", email, "senha000").withTermsAccepted()
        BusinessSupport.login(email)
        val screen = myAdsAfterBuyingAPlan()
        val list = screen.findViewById<LinearLayout>(R.id.llMeusAnuncios)!!
        // With no ads, the list holds the message at child 0 and the link to the editor at child
        // 1.
        assertEquals(screen.getString(R.string.business_text_without_ads), (list.getChildAt(0) as TextView).text.toString())

        list.getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the dialog's positive button, which starts the browser
        // intent read below.
        shadowOf(Looper.getMainLooper()).idle()

        val web = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(AppConstants.webEditorUrl, web.dataString)
    }
}
