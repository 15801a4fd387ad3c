/*
 * Runs the share sheet of NewsDetailActivity. After login, a host activity starts the detail for
 * item 3, and the test taps the sheet's copy and send entries. Copying must put the server's share
 * link on the clipboard and record one share request in NewsRoutes. The package manager is seeded
 * with a launcher filter and a text/plain send filter for com.whatsapp, and the send goes through
 * a chooser whose inner intent is checked.
 */
package br.com.velrerix.presentation.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.NewsRoutes

/**
 * Job 6: the share sheet under a news item asks the server for the item's link (section news),
 * then copies it, or sends the share text to the app picked (WhatsApp, when installed).
 */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {

    @Test
    fun theLinkIsCopiedOrSentToWhatsApp() {
        PartJobs.logIn()
        val app = RuntimeEnvironment.getApplication()
        val whatsapp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        // The activity gets a launcher filter and a text/plain SEND filter, so package manager
        // queries for either intent find it.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(whatsapp)
            addIntentFilterForActivity(whatsapp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            addIntentFilterForActivity(whatsapp, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewsDetailActivity.start(host, 3, "Notícia 3", null, "https://news.example/page/3.html", null)
        // Replays the intent that start sent, so the detail gets its id, title and page URL as
        // extras.
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // This is the link the server answers with, which differs from the page URL passed to
        // start; both the copy and the share text must use it.
        val link = "https://share.velrerix.example/news/3"

        (detail.requireViewById<View>(R.id.share_bottom_view_copy_img).parent as View).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy waits for the server's answer, so the clipboard is polled instead of read once.
        PartJobs.await("the copied link") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == link }
        // Exactly one share request must reach the server, naming section news and the item's id.
        assertEquals(listOf("news" to 3), NewsRoutes.shares.map { it["section"].asString to it["content_id"].asInt })

        (detail.requireViewById<View>(R.id.share_bottom_view_whatsapp_img).parent as View).performClick()
        // Peeking leaves the chooser queued, so the next line can still take it.
        PartJobs.await("the chooser") { shadowOf(detail).peekNextStartedActivity() != null }
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the package and the text.
        val sent = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", sent.`package`)
        // The share text quotes the title and ends with the server's link.
        assertEquals("Leia \"Notícia 3\": $link", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
