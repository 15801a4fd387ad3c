/*
 * Drives the hymnal from list to detail as one flow. It logs a user in, starts HymnalActivity,
 * waits for at least ten hymns, searches and opens the single match. It then checks the detail's
 * title, text, size limit, night mode and info sheet. The detail activity is built from the intent
 * the list row fired, so the row click is what links the two screens. Text size is read back from
 * SessionManager under "HYMNAL_DETAIL_TEXT_SIZE" rather than from the view, so the check covers
 * what is kept between visits.
 */
package br.com.velrerix.presentation.hymnal

import analytics.SessionManager
import android.content.Intent
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 10: the hymnal lists book 1, a search narrows it, a row opens the hymn's text, whose size
 * (up to 24 sp) is kept, and which turns to night mode and shows its info sheet.
 */
@RunWith(RobolectricTestRunner::class)
class HymnalJobTest {

    @Test
    fun aSearchedHymnOpensWithItsTextSizeNightModeAndInfo() {
        PartJobs.logIn()
        // As the profile menu's "Hinário" item opens it.
        val list = Robolectric.buildActivity(HymnalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HymnalActivity::class.java)).setup().get()
        PartJobs.await("the first page") { list.adapter.hymnals.size >= 10 }
        list.searchView.setQuery("castelo", false)
        // The query is applied only after the looper advances. 600 ms of simulated time lets a
        // delayed search run before the wait on its result.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        PartJobs.await("the search") { list.adapter.hymnals.size == 1 }
        list.recyclerView.recyclerView.row(0).itemView.performClick()

        val detail = Robolectric.buildActivity(HymnalDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        PartJobs.await("the hymn") { detail.hymnal != null }
        assertEquals("1 - Castelo Forte", detail.titleView.text.toString())
        assertTrue(detail.textView.text.toString().contains("Coro de Castelo Forte"))

        detail.increaseButton.performClick()
        detail.increaseButton.performClick()
        // Two taps land on 24 only if the starting size sits two steps below it. At that size the
        // button turns itself off, as the next line checks.
        assertEquals("24 sp is the largest size", 24, SessionManager.getInstance().getInt("HYMNAL_DETAIL_TEXT_SIZE", 0))
        assertFalse(detail.increaseButton.isEnabled)

        shadowOf(detail).clickMenuItem(R.id.menu_hymnal_night)
        assertEquals(HymnalDetailActivity.Mode.NIGHT, detail.mode)
        detail.moreInfoButton.performClick()
        detail.supportFragmentManager.executePendingTransactions()
        assertTrue(detail.supportFragmentManager.findFragmentByTag("HymnalInfoBottomSheetFragment") is HymnalInfoBottomSheet)
    }
}
