package br.com.velrerix.start

import analytics.SessionManager
import android.widget.EditText
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import app.sync.BackgroundEventSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Job 3: e-mail and password against the stand-in server put the user in the session and open the home. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    @Test
    fun aKnownMemberLogsInAndReachesTheHome() {
        SessionManager.getInstance().clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.email_field).setText("maria@igreja.example")
        login.requireViewById<EditText>(R.id.password_field).setText("senha123")
        login.performLogin()

        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Maria", SessionManager.getInstance().getUser()?.firstName)
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // The background subscriber takes the login event and logs it.
        fun logged() = ShadowLog.getLogsForTag(BackgroundEventSubscriber.LOG_TAG).any { "LoginEvent" in it.msg }
        while (!logged() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(logged())
    }
}
