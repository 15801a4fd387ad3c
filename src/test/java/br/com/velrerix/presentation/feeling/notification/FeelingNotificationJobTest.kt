package br.com.velrerix.presentation.feeling.notification

import android.app.NotificationManager
import android.content.Context
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: the feeling reminder shows one notification (id 1005) that opens the home with the feeling extra. */
@RunWith(RobolectricTestRunner::class)
class FeelingNotificationJobTest {

    @Test
    fun theReminderOpensTheHomeAskingForTheFeeling() {
        val context = RuntimeEnvironment.getApplication()
        val manager = FeelingNotificationManager(context)
        manager.showNotification(FeelingNotificationManager.NotificationType.COMMON)
        manager.showNotification(FeelingNotificationManager.NotificationType.BLACK_LIST)

        val system = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(system).allNotifications
        assertEquals("the second replaces the first", 1, shown.size)
        val notification = shadowOf(system).getNotification(1005)
        assertEquals(context.getString(R.string.feeling_notification_title_black_list),
            shadowOf(notification).contentTitle.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("br.com.velrerix.activities.HomeActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", false))
    }
}
