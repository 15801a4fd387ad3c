package br.com.velrerix.presentation.hymnal

import android.os.Looper
import android.widget.FrameLayout
import analytics.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.NewsRoutes
import standin.StandInServer

/** Job: a hymn of the hymnal opens with its text and keeps the chosen text size. */
@RunWith(RobolectricTestRunner::class)
class HymnalJobTest {

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun server() {
        jobsupport.TempAppStart.ensure()
        StandInServer.shared
        NewsRoutes.seed()
    }

    @Test
    fun aHymnShowsItsTextAndKeepsTheChosenTextSize() {
        SessionManager.getInstance().putInt("HYMNAL_DETAIL_TEXT_SIZE", 20)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HymnalDetailActivity::class.java)
            .putExtra("PARAM_HYMNAL_ID", 1L).putExtra("PARAM_HYMNAL_TITLE", "Castelo Forte")
        val detail = Robolectric.buildActivity(HymnalDetailActivity::class.java, intent).setup().get()
        waitFor("the hymn") { detail.hymnal != null }
        assertTrue(detail.textView.text.toString().contains("Coro de Castelo Forte"))
        assertEquals("1 - Castelo Forte", detail.titleView.text.toString())

        detail.increaseText()
        assertEquals(22, SessionManager.getInstance().getInt("HYMNAL_DETAIL_TEXT_SIZE", 0))
        detail.increaseText()
        detail.increaseText()
        assertEquals("24 sp is the largest size", 24, SessionManager.getInstance().getInt("HYMNAL_DETAIL_TEXT_SIZE", 0))
        assertTrue(!detail.increaseButton.isEnabled)
    }
}
