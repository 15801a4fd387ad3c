/*
 * Checks DeepLinkBuilder.buildLink on OneSignal payloads. The section value in the additional data
 * becomes the host under the app scheme and is left out of the query. The other data keys, plus
 * the title and body, become query parameters. With no data, the link goes to the home host with
 * an empty query.
 */
package app.util3

import android.net.Uri
import com.onesignal.OSNotificationPayload
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkBuilderTest {

    private fun payload(data: JSONObject?) = OSNotificationPayload().apply {
        title = "Culto & louvor"
        // The title and body contain &, # and =, so the test shows these characters are encoded in
        // the query and decode back intact.
        body = "Hoje #19h, a=b"
        additionalData = data
    }

    @Test
    fun theSectionPicksTheHostAndEveryValueSurvivesTheQuery() {
        val link = DeepLinkBuilder().buildLink(
            payload(JSONObject().put("section", "event").put("payment_for", "event").put("id", 42))
        )
        val uri = Uri.parse(link)

        assertEquals("app", uri.scheme)
        assertEquals("event.mobile.example", uri.host)
        assertNull(uri.getQueryParameter("section"))
        assertEquals("event", uri.getQueryParameter("payment_for"))
        assertEquals("42", uri.getQueryParameter("id"))
        assertEquals("Culto & louvor", uri.getQueryParameter("title"))
        assertEquals("Hoje #19h, a=b", uri.getQueryParameter("content"))
    }

    @Test
    fun withoutDataTheLinkOpensHome() {
        assertEquals("app://home.mobile.example?", DeepLinkBuilder().buildLink(payload(null)))
    }
}
