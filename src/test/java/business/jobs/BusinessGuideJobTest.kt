/*
 * Drives BusinessActivity and its ad fragment, using the GPS fix set by ScreenSupport.deviceAt and
 * the records reseeded by BusinessSupport.start. The search extension types the text, taps the
 * magnifier and idles the main looper until ads have arrived and the fragment has stopped loading.
 * Every test uses it before reading the list, the detail or the comment form. Results are checked
 * both on screen and in BusinessRoutes' records, so a comment that only shows can be told apart
 * from one the server kept.
 */
package business.jobs

import analytics.SessionManager
import android.widget.ImageView
import android.widget.TextView
import br.com.velrerix.models.SubGroup
import br.com.velrerix.presentation.business.AdvertiseActivity
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.xmission.R
import business.BusinessSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BusinessRoutes

/**
 * Jobs 1-3: the business guide searches ads by text around the device (or in a typed city), opens
 * an ad's detail and sends a comment with a vote; "Anuncie" asks for login first, then shows the
 * plans and their prices.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessGuideJobTest {

    @Before
    fun setUp() {
        BusinessSupport.start()
        ScreenSupport.deviceAt(-23.5614, -46.6559)
    }

    private fun BusinessActivity.search(text: String) {
        searchEditText.setText(text)
        findViewById<ImageView>(R.id.imgLupa)!!.performClick()
        ScreenSupport.awaitMain { anuncios.isNotEmpty() && !anuncioFragment.loadingMore }
    }

    @Test
    fun searchShowsTheAdsAroundTheDeviceOrInTheTypedCity() {
        Robolectric.buildActivity(BusinessActivity::class.java).setup().get().let { screen ->
            screen.findViewById<android.view.View>(R.id.tv5k)!!.performClick()
            screen.search("padaria")
            assertEquals(listOf("Padaria Pão da Vida", "Padaria Trigo Bom"), screen.anuncios.map { it.title })
            // With footer views, the adapter's count includes them, so subtracting
            // footerViewsCount leaves only the ad rows: 2 rows for the 2 ads.
            assertEquals(2, screen.anuncioFragment.listView.adapter.count - screen.anuncioFragment.listView.footerViewsCount)

            // The city is set directly on the activity, and the same text is searched again; the
            // answer now holds only that city's ad.
            screen.selectedCity = "Campinas"
            screen.search("padaria")
            assertEquals(listOf("Padaria Campineira"), screen.anuncios.map { it.title })
        }
    }

    @Test
    fun eachAdRowShowsItsTextsAcrossTheList() {
        Robolectric.buildActivity(BusinessActivity::class.java).setup().get().let { screen ->
            screen.search("padaria")
            val list = screen.anuncioFragment.listView
            // Rows get their widths only after a layout pass. Checking earlier would compare
            // widths of 0.
            ScreenSupport.awaitMain { list.childCount > 0 && list.getChildAt(0).width > 0 }
            val row = list.getChildAt(0)
            for (id in listOf(R.id.tvTitle, R.id.tvType, R.id.tvDistancia, R.id.tvEndereco)) {
                val text = row.findViewById<TextView>(id)!!
                // Each of the four texts must span at least half the list; for a list 1000 px
                // wide, a 480 px text fails. The failure message shows the text and its width.
                assertTrue("${text.text}: ${text.width} px", text.width >= list.width / 2)
            }
        }
    }

    @Test
    fun theAdDetailTakesACommentWithAVote() {
        BusinessSupport.login("maria@igreja.example")
        Robolectric.buildActivity(BusinessActivity::class.java).setup().get().let { screen ->
            screen.search("mercado")
            val fragment = screen.anuncioFragment
            // Tapping position 0 opens the first ad's detail inside the same fragment, where its
            // title and rating count are read.
            fragment.listView.performItemClick(null, 0, 0)
            assertEquals("Mercado Boa Semente", fragment.title.text.toString())
            // The count of 1 is the ad's seeded comment.
            assertEquals("(1) Avaliações", fragment.ratingText.text.toString())

            fragment.commentInput.setText("Ótimos preços")
            fragment.sendCommentImage.performClick()
            // Without a vote the send stops at this toast, and the comment text stays in the
            // input.
            assertEquals("Dê um voto ao seu comentário.", ShadowToast.getTextOfLatestToast())

            fragment.bigStar2.performClick()
            fragment.sendCommentImage.performClick()
            // The count rising to 2 means the server accepted the comment and the detail was
            // refreshed.
            ScreenSupport.awaitMain { fragment.ratingText.text.toString() == "(2) Avaliações" }
            val sent = BusinessRoutes.ads.first { it.id == 3 }.comments.last()
            assertEquals(2, sent.vote)
            assertEquals("Ótimos preços", sent.text)
            assertEquals("", fragment.commentInput.text.toString())
            // the new row, on top, names its author
            val row = fragment.commentsLayout.getChildAt(0)
            assertEquals("Ótimos preços", row.findViewById<TextView>(R.id.tvComentario)!!.text.toString())
            // The author's name fills in after the row appears, so it gets its own wait.
            ScreenSupport.awaitMain { row.findViewById<TextView>(R.id.tvNome)!!.text.toString() == "Maria Silva" }
        }
    }

    @Test
    fun aGuestSendingACommentIsAskedToLogIn() {
        Robolectric.buildActivity(BusinessActivity::class.java).setup().get().let { screen ->
            screen.search("mercado")
            val fragment = screen.anuncioFragment
            fragment.listView.performItemClick(null, 0, 0)
            fragment.commentInput.setText("Ótimos preços")
            fragment.bigStar2.performClick()
            fragment.sendCommentImage.performClick()
            // start left no session, so the send stops at the login toast, and the record below
            // still holds only the seeded comment.
            assertEquals("Faça login para comentar.", ShadowToast.getTextOfLatestToast())
            assertEquals(1, BusinessRoutes.ads.first { it.id == 3 }.comments.size)
        }
    }

    @Test
    fun anuncieAsksForLoginThenOpensThePlans() {
        Robolectric.buildActivity(BusinessActivity::class.java).setup().get().let { screen ->
            screen.anuncieButton.performClick()
            // As a guest, Anuncie shows a dialog and starts nothing, so the safe calls below yield
            // null.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(null, shadowOf(screen).nextStartedActivity?.component?.className)

            BusinessSupport.login("maria@igreja.example")
            // The session's user is read, given a SubGroup with id 1, and saved back, so the
            // second tap sees a user with a subgroup.
            SessionManager.getInstance().saveUser(SessionManager.getInstance().getUser().apply { subgroup = SubGroup().apply { id = 1L } })
            screen.anuncieButton.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(AdvertiseActivity::class.java.name, opened.component!!.className)

            // The plans of the member's congregation, each with its monthly price.
            val plans = Robolectric.buildActivity(AdvertiseActivity::class.java, opened).setup().get()
            val micro = plans.findViewById<TextView>(R.id.advertise_plans_txt_value_micro)!!
            // The prices fill in after a background load, so the text is awaited before being
            // read.
            ScreenSupport.awaitMain { micro.text.isNotEmpty() }
            // contains leaves room for whatever precedes the price. On failure, the message shows
            // the whole text.
            assertTrue(micro.text.toString(), micro.text.contains("19,90/Mês"))
            assertTrue(plans.findViewById<TextView>(R.id.advertise_plans_txt_value_full)!!.text.contains("99,90/Mês"))
        }
    }
}
