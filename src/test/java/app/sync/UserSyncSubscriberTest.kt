/*
 * Checks that a SessionStartEvent makes the app's user sync subscriber fetch the session user only
 * once a BasicUserPerson is stored, and that a fetch that cannot reach the server leaves that user
 * unchanged. Requests are counted by swapping RequestInterceptor.tokenProvider for a counting
 * lambda. The finally block restores the default provider and stops Koin, so the counter and this
 * Koin setup do not reach other tests.
 */
package app.sync

import analytics.SessionManager
import br.com.velrerix.models.BasicUserPerson
import de.greenrobot.event.EventBus
import events.SessionStartEvent
import interceptor.RequestInterceptor
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSyncSubscriberTest {

    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun aSessionStartFetchesTheSessionUserOnlyWhenOneIsLoggedIn() {
        // Nulling the instance before init gives a fresh SessionManager with no logged-in user.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        // The app starts Koin first; its properties hold the server's address.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); androidFileProperties() }
        // Every API request asks the interceptor for the token, so this counts the requests.
        val requests = AtomicInteger()
        val defaultProvider = RequestInterceptor.tokenProvider
        RequestInterceptor.tokenProvider = { requests.incrementAndGet(); "Token abc" }
        // The app registered its UserSyncSubscriber at its start.
        try {
            EventBus.getDefault().post(SessionStartEvent())
            // A fixed wait, because a correct run makes no request that could be polled for.
            Thread.sleep(300)
            assertEquals("no one logged in: nothing to fetch", 0, requests.get())

            SessionManager.getInstance().setBasicUserPerson(BasicUserPerson().apply { id = 7L })
            EventBus.getDefault().post(SessionStartEvent())
            // Exactly one counted request means the stored user set off a single fetch.
            assertTrue(waitUntil { requests.get() == 1 })
            // The server can't be reached here, so the stored user stays as it was.
            Thread.sleep(300)
            assertEquals(7L, SessionManager.getInstance().basicUserPerson.id)
        } finally {
            RequestInterceptor.tokenProvider = defaultProvider
            stopKoin()
        }
    }
}
