/*
 * Builds and posts the app's local feeling reminder notification. showNotification first registers
 * the channel through createNotificationChannel2, then builds a PendingIntent that opens the home
 * activity with a marker extra. It posts a notification whose title and body come from the chosen
 * NotificationType. The title for the COMMON and REMEMBER types is drawn once, at random, per
 * process in the companion object.
 */
package br.com.velrerix.presentation.feeling.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import br.com.velrerix.xmission.R

import app.util3.DrawableLoader

class FeelingNotificationManager(
    private val context: Context
) {
    companion object {
        /**
         * The shuffle runs once, when the companion object is first initialized, so one of the
         * seven titles is chosen per process. Every later call returns that same title.
         */
        private val randomTitleResId = listOf(
            R.string.feeling_notification_title_one,
            R.string.feeling_notification_title_two,
            R.string.feeling_notification_title_three,
            R.string.feeling_notification_title_four,
            R.string.feeling_notification_title_five,
            R.string.feeling_notification_title_six,
            R.string.feeling_notification_title_seven
        ).shuffled().first()

        fun getRandomTitleResId() = randomTitleResId
    }

    /**
     * COMMON and REMEMBER both call getRandomTitleResId, so they always share the same cached
     * title. BLACK_LIST uses a fixed title.
     */
    enum class NotificationType(@StringRes val titleResourceId: Int, @StringRes val contentResourceId: Int) {
        COMMON(getRandomTitleResId(), R.string.feeling_notification_description),
        REMEMBER(getRandomTitleResId(), R.string.feeling_notification_description_remember),
        BLACK_LIST(R.string.feeling_notification_title_black_list, R.string.feeling_notification_description_black_list)
    }

    /**
     * This uses the context passed as an argument, not the class field. When the
     * has_feeling_notification flag is false, or the device is below API 26, it does nothing.
     */
    fun createNotificationChannel2(context: Context) {
        val hasFeelingNotification = context.resources.getBoolean(R.bool.has_feeling_notification)

        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasFeelingNotification) {
            val name = context.getString(R.string.feeling_notification_channel_name)
            val description = context.getString(R.string.feeling_notification_channel_description)
            val channelId = context.getString(R.string.feeling_notification_channel_id)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this before every notification is harmless.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showNotification(notificationType: NotificationType) {
        // The channel must exist before the notification is posted on API 26+, which is why it is
        // created on each call.
        createNotificationChannel2(context)

        // The activity is named by its full class-name string, and the boolean extra tells it that
        // it was opened from this notification.
        val intent = Intent().setClassName(context, "br.com.velrerix.activities.HomeActivity").apply {
            putExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", true)
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses the same PendingIntent and
        // replaces its extras rather than stacking new intents.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val largeIcon = DrawableLoader.load(context.applicationContext, R.drawable.ic_onesignal_large_icon_default)

        val builder = NotificationCompat.Builder(context.applicationContext, context.getString(R.string.feeling_notification_channel_id))
            .setContentTitle(context.getString(notificationType.titleResourceId))
            .setContentText(context.getText(notificationType.contentResourceId))
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setLargeIcon(largeIcon.toBitmap())
            .setColor(ContextCompat.getColor(context.applicationContext, R.color.secondary))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        with(NotificationManagerCompat.from(context.applicationContext)) {
            // Every notification from this class uses the fixed id 1005, so a new one replaces the
            // one still showing instead of adding another.
            notify(1005, builder)
        }
    }
}
