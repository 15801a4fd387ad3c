/*
 * Builds the viewer from the intent SimpleWebViewActivity.createIntent returns. It checks, through
 * the WebView's shadow, that the given address was the last one loaded, and that the activity's
 * title is the one passed in.
 */
package br.com.velrerix.start

import android.app.Activity
import android.webkit.WebView
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: the web viewer, opened with the intent the institutional pages' sub-menu builds, shows the page and its title. */
@RunWith(RobolectricTestRunner::class)
class WebViewerJobTest {
    @Test
    fun theViewerLoadsThePageItWasGivenUnderItsTitle() {
        // A bare Activity serves only as the context createIntent needs.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = SimpleWebViewActivity.createIntent(host, "https://igreja.example/quem-somos", "Quem somos", "Quem somos")
        val viewer = Robolectric.buildActivity(SimpleWebViewActivity::class.java, intent).setup().get()
        // lastLoadedUrl records the last address handed to loadUrl.
        assertEquals("https://igreja.example/quem-somos", shadowOf(viewer.requireViewById<WebView>(R.id.simple_web_view_wbv_content)).lastLoadedUrl)
        assertEquals("Quem somos", viewer.title)
    }
}
