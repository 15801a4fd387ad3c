/*
 * Drives the Bible screen end to end: open builds BibleActivity through its whole setup, books
 * reads whatever its books list adapter holds, and PartJobs.await polls until background loading
 * has filled the views. Each test logs in, initialises the app's storage and empties BibleCache
 * first, so the download path always runs before a kept copy can be read.
 */
package br.com.velrerix.presentation.bible

import android.content.Intent
import android.widget.Button
import android.widget.ListView
import android.widget.Spinner
import analytics.AppInitializer
import br.com.velrerix.presentation.jobs.PartJobs
import cache.BibleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import br.com.velrerix.xmission.R
import standin.NewsRoutes

/**
 * Job 11 (Bible share): a book opened from the list, its second chapter picked, verses 10, 11, 12
 * and 14 selected and shared: the server gives the app's link and the share sheet gets the verses
 * with their reference.
 *
 * Job 11 (Bible download): the Bible screen has the app's download subscriber fetch the Bible,
 * which is kept on the device and listed book by book; the next opening lists the kept copy.
 */
@RunWith(RobolectricTestRunner::class)
class BibleJobTest {

    private fun open() = Robolectric.buildActivity(BibleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BibleActivity::class.java)).setup().get()

    /**
     * Returns an empty list while the adapter is still null, so the await conditions can poll it
     * before loading ends.
     */
    private fun BibleActivity.books() = (0 until (booksList.adapter?.count ?: 0)).map { booksList.adapter.getItem(it).toString() }

    @Test
    fun theBibleIsDownloadedKeptAndListed() {
        PartJobs.logIn()
        // The splash readies the device's storage before any screen.
        AppInitializer.init(RuntimeEnvironment.getApplication())
        BibleCache.clearBible()
        val names = NewsRoutes.bibleBooks.map { it["book"].asString }
        val first = open()
        PartJobs.await("the books") { first.books().isNotEmpty() }
        assertEquals(names, first.books())
        assertTrue(BibleCache.isBibleCached())

        // With the server holding no books, a second screen can only list what the first one kept
        // in BibleCache.
        NewsRoutes.bibleBooks.clear()
        assertEquals("kept on the device", names, open().books())
    }

    @Test
    fun selectedVersesAreSharedWithTheirReference() {
        PartJobs.logIn()
        AppInitializer.init(RuntimeEnvironment.getApplication())
        BibleCache.clearBible()
        val bible = open()
        PartJobs.await("the books") { bible.books().contains("João") }
        bible.booksList.performItemClick(null, bible.books().indexOf("João"), 0)
        // Clicking a book fills the verses list in the background, and its adapter stays null
        // until then.
        PartJobs.await("the verses") { bible.findViewById<ListView>(R.id.bible_verses_list)?.adapter != null }
        // Spinner index 1 is the second chapter; the await below waits until the list shows
        // chapter 2's first verse.
        bible.requireViewById<Spinner>(R.id.bible_chapter_spinner).setSelection(1)
        val verses = bible.requireViewById<ListView>(R.id.bible_verses_list)
        PartJobs.await("chapter 2") { verses.adapter.getItem(0) == "1. Texto de João 2:1" }
        // List positions are zero-based, so verse 10 is row 9.
        listOf(10, 11, 12, 14).forEach { verses.performItemClick(null, it - 1, it - 1L) }
        bible.requireViewById<Button>(R.id.bible_share_button).performClick()

        PartJobs.await("the share sheet") { shadowOf(bible).peekNextStartedActivity() != null }
        // The started activity is the share chooser, and the text to share travels inside it as
        // its EXTRA_INTENT.
        val sent = shadowOf(bible).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val verseLines = listOf(10, 11, 12, 14).joinToString("") { "$it. Texto de João 2:$it\n" }
        // Expected text: one line per verse, a blank line, the reference where 10, 11 and 12 join
        // as 10-12 and the lone 14 follows after a comma, another blank line, then the link the
        // server returned.
        assertEquals("${verseLines}\nJoão 2:10-12, 14\n\nhttps://share.velrerix.example/app/1", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("app" to 1), NewsRoutes.shares.map { it["section"].asString to it["content_id"].asInt })
    }
}
