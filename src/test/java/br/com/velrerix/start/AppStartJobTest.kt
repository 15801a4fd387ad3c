/*
 * Checks the splash's routing with an empty session: SplashActivity is built and set up, the main
 * looper is advanced three seconds so any delayed start runs, and the next activity it started
 * must be LoginActivity.
 */
package br.com.velrerix.start

import analytics.SessionManager
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 1: the launcher splash, started by the app, sends a visitor with no session to the login. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobTest {
    @Test
    fun noUserGoesToLogin() {
        // The session is a shared singleton, so it is cleared in case an earlier test left a user
        // in it.
        SessionManager.getInstance().clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
