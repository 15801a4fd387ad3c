/*
 * Checks two start-up jobs. The user-update work must send the stored push id and replace the
 * session's user with the server's copy. The OneSignal opened handler, for a push opened outside
 * the app, must restart the splash with a link built from the payload. Results are read from
 * SessionManager, the Accounts records and the application's started intents.
 */
package br.com.velrerix.start

import analytics.SessionManager
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.models.BasicUserPerson
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.Accounts
import standin.withTermsAccepted

/** Job 7: the user sync the app enqueues on each start, and a push notification's opening. */
@RunWith(RobolectricTestRunner::class)
class UserSyncJobTest {

    @Test
    fun theStartsWorkerSendsThePushIdAndKeepsTheServersCopyOfTheUser() {
        val app = RuntimeEnvironment.getApplication() as VelreRixApp
        // A fresh account with a unique email and its terms already accepted, so nothing from
        // other tests is on it.
        val person = Accounts.add("Ana", "Costa", "ana.sync.${System.nanoTime()}@igreja.example", "senha789").withTermsAccepted()
        SessionManager.getInstance().apply {
            saveUser(Gson().fromJson(person, BasicUserPerson::class.java))
            putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(person))
        }
        // Changed on the server since the app stored the user.
        person.addProperty("mobile_phone", "(11) 98888-0000")
        val pushId = SessionManager.getInstance().getString("ONE_SIGNAL_USER_ID")
        assertTrue(!pushId.isNullOrBlank())

        app.enqueueUpdateUserWork()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the phone to appear in the stored user without failing itself; the
        // assertions below do that.
        while (SessionManager.getInstance().getUser()?.mobilePhone == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val user = SessionManager.getInstance().getUser()!!
        assertEquals("(11) 98888-0000", user.mobilePhone)
        assertEquals(pushId, user.oneSignalId)
        assertEquals(pushId, person.get("push_id").asString)
    }

    @Test
    fun openingAPushOutsideTheAppRestartsFromTheSplashWithItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the handler the app registered with OneSignal from a private static field, hence
        // get(null).
        val opened = OneSignal::class.java.getDeclaredField("openedHandler").apply { isAccessible = true }
            .get(null) as OneSignal.NotificationOpenedHandler
        opened.notificationOpened(OSNotificationOpenResult().apply {
            notification = OSNotification().apply {
                isAppInFocus = false
                payload = OSNotificationPayload().apply {
                    title = "Culto"
                    body = "Hoje"
                    // The section and id must come back as the host and id parameter of the
                    // restart's link, asserted below.
                    additionalData = JSONObject().put("section", "event").put("id", 3)
                }
            }
        })
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        val link = android.net.Uri.parse(restart.getStringExtra("DEEP_LINK_URI"))
        assertEquals("event.mobile.example", link.host)
        assertEquals("3", link.getQueryParameter("id"))
    }
}
