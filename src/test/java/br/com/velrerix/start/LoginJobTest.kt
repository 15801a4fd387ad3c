/*
 * Covers login and registration through the real screens: one test logs a seeded member straight
 * into LoginActivity, and the other goes from splash to login to register and back. Both rely on
 * waitFor, which idles the main looper until a condition holds, and on the next started activity
 * to see where the login sent the user. The registration test first reuses an e-mail the server
 * already holds, to get the duplicate toast, and then uses a unique one. It feeds the register
 * screen's result back into the login, which must stay open with the new e-mail filled in.
 */
package br.com.velrerix.start

import analytics.SessionManager
import android.view.View
import android.widget.EditText
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.user.register.RegisterActivity
import br.com.velrerix.xmission.R
import app.sync.BackgroundEventSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import standin.withTermsAccepted
import java.util.concurrent.TimeUnit

/** Job 3: e-mail and password against the stand-in server put the user in the session and open the home. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * Unlike the await in the other tests, this never fails by itself on timeout, so callers
     * assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Sleeping comes before idling, so background work has a chance to post its result
            // before the looper runs.
            ShadowLooper.idleMainLooper()
        }
    }

    /** Logs in with the form of [login] and waits for the next screen. */
    private fun logIn(login: LoginActivity, email: String, password: String) {
        login.requireViewById<EditText>(R.id.email_field).setText(email)
        login.requireViewById<EditText>(R.id.password_field).setText(password)
        // performLogin is called directly here, while the registration test clicks the button.
        login.performLogin()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
    }

    @Test
    fun aKnownMemberLogsInAndReachesTheHome() {
        SessionManager.getInstance().clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        logIn(login, "maria@igreja.example", "senha123")
        assertEquals("Maria", SessionManager.getInstance().getUser()?.firstName)
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // The background subscriber takes the login event and logs it.
        fun logged() = ShadowLog.getLogsForTag(BackgroundEventSubscriber.LOG_TAG).any { "LoginEvent" in it.msg }
        // The subscriber logs the event asynchronously, so the log is polled before asserting.
        waitFor { logged() }
        assertTrue(logged())
    }

    @Test
    fun aNewMemberRegistersInTheChurchAndThenLogsIn() {
        SessionManager.getInstance().clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        login.requireViewById<View>(R.id.register_button).performClick()
        val registering = shadowOf(login).nextStartedActivity
        val register = Robolectric.buildActivity(RegisterActivity::class.java, registering).setup().get()
        register.requireViewById<EditText>(R.id.register_edt_name).setText("Rute Moabita Souza")
        register.requireViewById<EditText>(R.id.register_edt_email).setText("maria@igreja.example")
        register.requireViewById<EditText>(R.id.register_edt_password).setText("segredo1")
        // The register screen must have the subgroup in the session before submitting, and the new
        // member is later expected under subgroup 1.
        waitFor { SessionManager.getInstance().getSubGroup() != null }
        register.requireViewById<View>(R.id.register_btn_register).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The e-mail already belongs to an account, so the attempt must fail with this toast and
        // leave the screen open.
        assertEquals("E-mail já cadastrado.", ShadowToast.getTextOfLatestToast())

        // A nanoTime suffix makes the address unique on every run, so it never collides with an
        // account the server already holds.
        val email = "rute${System.nanoTime()}@igreja.example"
        register.requireViewById<EditText>(R.id.register_edt_email).setText(email)
        register.requireViewById<View>(R.id.register_btn_register).performClick()
        // A successful registration finishes the register screen.
        waitFor { register.isFinishing }
        val member = Accounts.byEmail(email)!!
        assertEquals("/api/v1/subgroup/1/", member.getAsJsonObject("subgroup").get("resource_uri").asString)
        // Marks the new account's terms as accepted before the login that follows.
        member.withTermsAccepted()

        // Back on the launcher's login: it stays open with the new member's e-mail, and logs in from there.
        shadowOf(login).receiveResult(registering, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        // Once the register result is handed back, the login stays open and takes its e-mail field
        // from that result.
        assertFalse(login.isFinishing)
        assertEquals(email, login.requireViewById<EditText>(R.id.email_field).text.toString())
        login.requireViewById<View>(R.id.login_button).performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        // The last name is the full name after its first word.
        assertEquals("Moabita Souza", SessionManager.getInstance().getUser()?.lastName)
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }
}
