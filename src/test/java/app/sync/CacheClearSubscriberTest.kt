/*
 * Checks that CacheClearSubscriber, once registered on the default EventBus, empties Paper's
 * default book only for a CacheClearEvent. A ResetEvent must leave the stored entry in place. The
 * clear is awaited by polling rather than expected at once.
 */
package app.sync

import de.greenrobot.event.EventBus
import events.CacheClearEvent
import events.ResetEvent
import io.paperdb.Paper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheClearSubscriberTest {

    /**
     * Polls every 20 ms for up to 5 seconds, then checks once more after the deadline so a
     * condition met at the last moment still counts. Returns whether the condition held.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun aPostedCacheClearEventWipesTheCache() {
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().write("home", "cached page")
        val subscriber = CacheClearSubscriber()
        EventBus.getDefault().register(subscriber)
        try {
            EventBus.getDefault().post(ResetEvent())
            // A fixed wait, because when the correct outcome is that nothing changes there is
            // nothing to poll for.
            Thread.sleep(200)
            assertTrue("another event must leave the cache alone", Paper.book().contains("home"))

            EventBus.getDefault().post(CacheClearEvent())
            assertTrue(waitUntil { !Paper.book().contains("home") })
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
        assertFalse(Paper.book().contains("home"))
    }
}
