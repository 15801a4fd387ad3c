package app.sync

import android.os.Looper
import analytics.AppInitializer
import cache.BibleCache
import de.greenrobot.event.EventBus
import events.BibleDownloadEvent
import events.BibleDownloadSuccessEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.NewsRoutes
import standin.StandInServer

/** Job: a Bible download request fetches the books from the server, caches them and reports the first. */
@RunWith(RobolectricTestRunner::class)
class BibleDownloadJobTest {

    class Replies {
        var first: String? = null
        fun onEvent(event: BibleDownloadSuccessEvent) { first = event.book.book }
    }

    private val replies = Replies()
    private val subscriber = BibleDownloadSubscriber()

    @Before
    fun setUp() {
        jobsupport.TempAppStart.ensure()
        AppInitializer.init(RuntimeEnvironment.getApplication())
        StandInServer.shared
        NewsRoutes.seed()
        BibleCache.clearBible()
        val bus = EventBus.getDefault()
        if (!bus.hasSubscriberForEvent(BibleDownloadEvent::class.java)) bus.register(subscriber)
        bus.register(replies)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(replies)
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    @Test
    fun theBibleIsDownloadedAndCached() {
        assertFalse(BibleCache.isBibleCached())
        EventBus.getDefault().post(BibleDownloadEvent())
        val end = System.currentTimeMillis() + 10_000
        while (replies.first == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the download")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(NewsRoutes.bibleBooks[0]["book"].asString, replies.first)
        assertTrue(BibleCache.isBibleCached())
    }
}
