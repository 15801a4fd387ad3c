package br.com.velrerix.presentation.bible

import android.content.Intent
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
import standin.NewsRoutes

/**
 * Job 11 (Bible download): the Bible screen has the app's download subscriber fetch the Bible,
 * which is kept on the device and listed book by book; the next opening lists the kept copy.
 */
@RunWith(RobolectricTestRunner::class)
class BibleJobTest {

    private fun open() = Robolectric.buildActivity(BibleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BibleActivity::class.java)).setup().get()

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

        NewsRoutes.bibleBooks.clear()
        assertEquals("kept on the device", names, open().books())
    }
}
