/*
 * Shows the daily feeling reminder from WorkManager. schedule enqueues one unique daily job. Each
 * run of doWork picks the notification type from the repository's count, shows it through
 * FeelingNotificationManager, then clears the count. Both collaborators are fetched from Koin at
 * run time, because WorkManager builds the worker from only a context and its parameters.
 */
package br.com.velrerix.presentation.feeling.notification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.FeelingRepository
import br.com.velrerix.presentation.feeling.notification.FeelingNotificationManager.NotificationType
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

/**
 * The daily feeling reminder. The repository counts the reminders left unanswered (a sent feeling
 * resets it): none asks as usual, one reminds, more say the member is missed.
 */
class FeelingReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val repository = KoinJavaComponent.get<FeelingRepository>(FeelingRepository::class.java)
        // Only 0 and 1 are matched, so any other count, such as 3 or a negative one, gives
        // BLACK_LIST. The count is read before the clear below.
        val type = when (repository.getCount()) {
            0 -> NotificationType.COMMON
            1 -> NotificationType.REMEMBER
            else -> NotificationType.BLACK_LIST
        }
        KoinJavaComponent.get<FeelingNotificationManager>(FeelingNotificationManager::class.java).showNotification(type)
        repository.clear()
        // Every run reports success, so no run is retried with backoff.
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "feeling_reminder"

        /** Once a day, the first a day from now; a reminder already scheduled is kept. */
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<FeelingReminderWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
