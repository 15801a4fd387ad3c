/*
 * Runs under Robolectric, which gives a real application context and working preferences. It fills
 * both kinds of values, calls clear once and checks what stays: the push ids, the app id and the
 * device id stay, while the user, token and flags go.
 */
package analytics

import br.com.velrerix.models.BasicUserPerson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    @Test
    fun clearEndsTheSessionButKeepsTheInstallationValues() {
        // Drops any instance a previous test left before init runs.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        val session = SessionManager.getInstance()
        session.putString("ONE_SIGNAL_USER_ID", "push-user")
        session.putString("ONE_SIGNAL_REGISTRATION_ID", "push-registration")
        session.setSubgroupId("app-42")
        // Read before the clear, so the check proves the very same id survives, not just that some
        // id exists.
        val deviceId = session.getDeviceId()
        session.saveUser(BasicUserPerson().apply { id = 7L })
        session.putString("PREFERENCES_AUTHORIZATION_KEY", "token")
        session.putBoolean("IS_THERE_A_PENDING_TERM", true)
        session.putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true)

        // The only call under test; everything above sets up state and everything below checks it.
        session.clear()

        // A new login or registration still sends the push ids, and the church is still known.
        assertEquals("push-user", session.getString("ONE_SIGNAL_USER_ID"))
        assertEquals("push-registration", session.getString("ONE_SIGNAL_REGISTRATION_ID"))
        // Set through setSubgroupId and read back through getAppId, so the test treats them as the
        // same value.
        assertEquals("app-42", session.getAppId())
        assertEquals(deviceId, session.getDeviceId())
        // The person is logged out, and a pending term of theirs no longer holds the splash.
        assertNull(session.getUser())
        assertNull(session.getAccessToken())
        assertFalse(session.getBoolean("IS_THERE_A_PENDING_TERM", false))
        // The registration flag is cleared along with the login.
        assertFalse(session.getBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", false))
    }
}
