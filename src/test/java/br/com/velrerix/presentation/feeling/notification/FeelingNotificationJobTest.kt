/*
 * Exercises the feeling reminder outside WorkManager's scheduler. Moving the app to the background
 * must enqueue the unique work. remind() then builds WorkerParameters by hand, calls
 * FeelingReminderWorker.doWork directly and reads notification 1005 from the shadowed
 * NotificationManager. The three calls run in order and share state, so each text depends on the
 * runs before it. Finally the notification's PendingIntent is checked for the home activity and
 * its flag.
 */
package br.com.velrerix.presentation.feeling.notification

import analytics.SessionManager
import android.app.NotificationManager
import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.velrerix.VelreRixAppListener
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Job 2: leaving the app schedules the daily feeling reminder; each run shows notification 1005,
 * which opens the home asking for the feeling, and says more the longer the member stays silent.
 */
@RunWith(RobolectricTestRunner::class)
class FeelingNotificationJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** One run of the scheduled reminder, as WorkManager runs it; the text it showed. */
    private fun remind(): String {
        // One single-thread executor backs both the background executor and the task executor.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry empty input, no tags and run attempt 0. The progress and foreground
        // updaters throw, so the worker must not use either one.
        val params = WorkerParameters(
            UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") },
            ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )
        // doWork runs synchronously on the test thread, so the notification is there when it
        // returns.
        FeelingReminderWorker(app, params).doWork()
        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A count of one after every run means each reminder posts under the same id and replaces
        // the last.
        assertEquals("each reminder replaces the last", 1, shadowOf(system).allNotifications.size)
        return shadowOf(shadowOf(system).getNotification(1005)).contentText.toString()
    }

    @Test
    fun leavingTheAppSchedulesAReminderThatOpenTheHomeAskingForTheFeeling() {
        // Clearing the session keeps state from earlier tests out of the reminder sequence checked
        // below.
        SessionManager.getInstance().clear()
        VelreRixAppListener(app).onMoveToBackground()
        // get() blocks on the future until WorkManager reports the unique work's infos.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(FeelingReminderWorker.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        // The first run shows the plain text, the second the "remember" text, and the third the
        // "black list" text. The order matters.
        assertEquals(app.getString(R.string.feeling_notification_description), remind())
        assertEquals(app.getString(R.string.feeling_notification_description_remember), remind())
        assertEquals(app.getString(R.string.feeling_notification_description_black_list), remind())

        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // savedIntent is the Intent that the PendingIntent would launch.
        val intent = shadowOf(shadowOf(system).getNotification(1005).contentIntent).savedIntent
        assertEquals("br.com.velrerix.activities.HomeActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", false))
    }
}
