/*
 * Drives JobsActivity and its résumé fragment. Searches start either through searchJobs or through
 * the magnifier, the fragment loads pages in the background, and ScreenSupport.awaitMain idles the
 * main looper until the screen's curriculos list shows the result. Publishing is checked against
 * BusinessRoutes.applications, which stays empty until the confirmed request reaches the server.
 */
package business.jobs

import android.content.DialogInterface
import app.util3.DimensionUtils
import br.com.velrerix.presentation.business.JobsActivity
import br.com.velrerix.xmission.R
import business.BusinessSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Accounts
import standin.BusinessRoutes

/**
 * Job 4: the résumé search pages its results (page 2 is appended to page 1), and publishing one's
 * résumé asks for login, then for a confirmation, before the server gets it.
 */
@RunWith(RobolectricTestRunner::class)
class JobsSearchJobTest {

    @Before
    fun setUp() {
        BusinessSupport.start()
        ScreenSupport.deviceAt(-23.5614, -46.6559)
    }

    @Test
    fun theSearchPagesItsResults() {
        Robolectric.buildActivity(JobsActivity::class.java).setup().get().let { screen ->
            screen.cityName = "São Paulo"
            screen.searchEditText.setText("")
            screen.searchJobs()
            ScreenSupport.awaitMain { screen.curriculoFragment.unusedIndex == -1 && screen.curriculos.isNotEmpty() }
            assertEquals(listOf("Ana Lima", "Bruno Alves", "Carla Dias", "Elisa Prado"), screen.curriculos.map { it.nome })

            // Waiting on a size above 4 and then expecting exactly 5 shows that page 2 added one
            // résumé after page 1's four without replacing them.
            screen.curriculoFragment.loadNextPage("")
            ScreenSupport.awaitMain { screen.curriculos.size > 4 }
            assertEquals("Fábio Nunes", screen.curriculos.last().nome)
            assertEquals(5, screen.curriculos.size)
        }
    }

    @Test
    fun aGuestTappingAResumePhotoAsksForItsOwnersPhoto() {
        Robolectric.buildActivity(JobsActivity::class.java).setup().get().let { screen ->
            screen.searchEditText.setText("padaria")
            screen.findViewById<android.view.View>(R.id.imgLupa)!!.performClick()
            ScreenSupport.awaitMain { screen.curriculos.isNotEmpty() }
            val fragment = screen.curriculoFragment
            // Tapping position 0 fills the fragment's detail views with the first résumé.
            fragment.resumeList.performItemClick(null, 0, 0)
            assertEquals("Bruno Alves", fragment.nameText.text.toString())

            // The owner's photo is asked for: the placeholder gives way to the larger frame, no longer clickable.
            fragment.photoImage.performClick()
            assertFalse(fragment.photoImage.isClickable)
            // 80 dp is converted to pixels with the screen's density, so the check holds on any
            // emulated density.
            assertEquals(DimensionUtils.dpToPx(screen, 80), fragment.photoImage.layoutParams.width)
        }
    }

    @Test
    fun publishingAsksForLoginThenConfirmation() {
        Robolectric.buildActivity(JobsActivity::class.java).setup().get().let { screen ->
            screen.findViewById<android.view.View>(R.id.banner_publique)!!.performClick()
            // As a guest, the banner tap shows the login dialog and sends nothing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(BusinessRoutes.applications.isEmpty())

            BusinessSupport.login("maria@igreja.example")
            screen.findViewById<android.view.View>(R.id.banner_publique)!!.performClick()
            // The cast fails the test if the confirmation is not an androidx AlertDialog.
            val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ScreenSupport.awaitMain { BusinessRoutes.applications.isNotEmpty() }
            // The single application is the logged-in account's id, read from its JSON record as
            // an Int.
            assertEquals(Accounts.byEmail("maria@igreja.example")!!.get("id").asInt, BusinessRoutes.applications.single())
        }
    }
}
