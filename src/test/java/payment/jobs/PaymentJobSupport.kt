/*
 * Shared helpers for the payment job tests. login seeds SessionManager with an account from
 * Accounts. settle and awaitMain drive Robolectric's main looper while server answers arrive on
 * other threads.
 */
package payment.jobs

import analytics.SessionManager
import android.os.Looper
import br.com.velrerix.models.BasicUserPerson
import com.google.gson.Gson
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import standin.Accounts

/** A seeded member in the app's session, and waiting for the stand-in server's answers. */
internal object PaymentJobSupport {

    /** The member with [email] logged in: the session holds the person and the token the server gave. */
    fun login(email: String): BasicUserPerson {
        // Throws if no account has this email; clearing first drops any user and token left by an
        // earlier test.
        val user = Accounts.byEmail(email)!!
        val session = SessionManager.getInstance()
        session.clear()
        val person = Gson().fromJson(user, BasicUserPerson::class.java)
        session.saveUser(person)
        // The token goes under the key RequestInterceptor reads, so later requests are
        // authenticated.
        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
        return person
    }

    /** Lets the main looper's clock run on, so posted frames (data binding's rebinds) run too. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until [done] holds (answers come back on other threads). */
    fun awaitMain(done: () -> Boolean) {
        // Gives up after 15 s of wall-clock time. Each pass advances the looper clock by 20 ms and
        // checks the condition, then sleeps 30 ms so worker threads can answer.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(30)
        }
        // One last check after the deadline; if it fails, it throws IllegalStateException with
        // "timed out".
        check(done()) { "timed out" }
    }
}
