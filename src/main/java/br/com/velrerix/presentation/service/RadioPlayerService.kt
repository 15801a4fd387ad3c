/*
 * Runs a radio player as a foreground service and mirrors its state in a custom notification. The
 * service builds the player in onCreate and registers itself as its observer, so each status
 * change arrives in onStatusChange, which either rebuilds the notification or takes it down. The
 * notification buttons fire PendingIntents back at this same service, and onStartCommand maps each
 * action string onto a player call; the player then reports its new status, which closes the loop.
 * Bound clients reach the service, and through it the player, via LocalBinder, while the companion
 * flag records whether an instance exists between onCreate and onDestroy.
 */
package br.com.velrerix.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.Radio
import br.com.velrerix.models.player.RadioPlayer
import br.com.velrerix.models.player.RadioPlayerImpl
import br.com.velrerix.xmission.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.target.NotificationTarget

import java.util.Objects

class RadioPlayerService : Service(), MediaPlayerObserver {
    /**
     * Null until onCreate runs; only this class assigns it, while bound clients may read it and
     * drive the player directly.
     */
    var radioPlayer: RadioPlayer? = null
        private set
    private var notificationManager: NotificationManager? = null

    /**
     * One id is shared by startForeground, every cancel call and each NotificationTarget, so
     * Glide's image updates replace this same notification instead of posting a new one.
     */
    private val notificationId = 123
    /**
     * Must match the channel registered in createNotificationChannel, or the builder posts to a
     * channel that does not exist on API 26 and above.
     */
    private val channelId = "channel_play_radio_1"

    /**
     * These strings are written into the PendingIntents in buildRemoteViews and compared again in
     * onStartCommand, so both sides always read the same constants.
     */
    private val actionPlay = "br.com.velrerix.xmission.ACTION.PLAY_RADIO"
    private val actionPause = "br.com.velrerix.xmission.ACTION.PAUSE_RADIO"
    private val actionPrevious = "br.com.velrerix.xmission.ACTION.PREVIOUS_RADIO"
    private val actionNext = "br.com.velrerix.xmission.ACTION.NEXT_RADIO"
    private val actionStop = "br.com.velrerix.xmission.ACTION.STOP_SERVICE_RADIO"

    /**
     * Every bind gets the same LocalBinder, which hands back this service instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class LocalBinder : Binder() {
        fun getService(): RadioPlayerService {
            return this@RadioPlayerService
        }
    }

    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        radioPlayer = RadioPlayerImpl(baseContext)
        radioPlayer?.registerObserver(this)
        // Cleared again in onDestroy, so isRunning reflects the span between these two callbacks.
        running = true
    }

    override fun onDestroy() {
        // The notification is removed before the player is released, so no stale controls remain
        // pointing at a released player.
        getNotificationManager().cancel(notificationId)
        radioPlayer?.releasePlayer()
        running = false
        super.onDestroy()
    }

    /**
     * A null intent, as when START_STICKY recreates the service, and any unknown action both fall
     * through with no effect.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                actionPlay -> {
                    // From FREE the radio must be prepared first; the later PREPARED status makes
                    // onStatusChange call play. From any other status the player simply resumes.
                    if (radioPlayer?.playerStatus == MediaPlayerStatus.FREE) {
                        radioPlayer?.prepareRadio()
                    } else {
                        radioPlayer?.play()
                    }
                }

                actionPause -> radioPlayer?.pause()

                actionStop -> {
                    radioPlayer?.stop()
                    // The service is detached from the player after stopping it, then leaves the
                    // foreground and ends itself.
                    radioPlayer?.removeObserver(this)
                    stopForeground(true)
                    stopSelf()
                }

                actionPrevious -> radioPlayer?.previousRadio()

                actionNext -> radioPlayer?.nextRadio()
            }
        }
        return START_STICKY
    }

    /**
     * The manager is looked up once and cached for later cancel calls.
     */
    private fun getNotificationManager() : NotificationManager {
        if (notificationManager == null) {
            val mgr = getSystemService(NOTIFICATION_SERVICE)
            notificationManager = Objects.requireNonNull(mgr, "null cannot be cast to non-null type android.app.NotificationManager") as NotificationManager
        }

        return notificationManager!!
    }

    /**
     * Called on every update; only reached on API 26 and above, where NotificationChannel exists.
     * Registering an existing channel id again does not create a second channel.
     */
    private fun createNotificationChannel() {
        val mgr = getSystemService(NOTIFICATION_SERVICE)
        val manager = Objects.requireNonNull(mgr, "null cannot be cast to non-null type android.app.NotificationManager") as NotificationManager

        val channel = NotificationChannel(channelId, "Áudio", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "Esse canal é responsável por tocar áudios."
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(channel)
    }

    private fun updateNotification() {

        val radio = radioPlayer?.selectedRadio
        // Without a selected radio there is nothing to show, so the notification is removed and
        // the service stops itself.
        if (radio == null) {
            getNotificationManager().cancel(notificationId)
            stopForeground(true)
            stopSelf()
            return
        }

        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel()
        }

        val bigContentView = buildBigRemoteViews(radio)
        val contentViews = buildSmallRemoteViews(radio)

        // A priority of -1 is PRIORITY_LOW, which only matters below API 26; from 26 on, the
        // channel's importance applies instead.
        val notification: Notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_music_note_white_24dp)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentViews)
                .setCustomBigContentView(bigContentView)
                .setPriority(-1)
                .setOngoing(true)
                .build()

        // The image loads asynchronously after the notification is built. Each RemoteViews needs
        // its own load, and the NotificationTarget reposts the notification under notificationId
        // once the bitmap arrives.
        loadImage(contentViews, R.id.remote_view_radio_player_image_view, radio.image, notification)
        loadImage(bigContentView, R.id.remote_view_radio_player_image_view, radio.image, notification)

        // Calling this again on each update both keeps the service in the foreground and refreshes
        // the visible notification.
        startForeground(notificationId, notification)
    }

    /**
     * PREPARED starts playback and then still falls through to updateNotification. FAIL_PREPARED
     * ends the service. STOPPED or FREE only leave the foreground and drop the notification while
     * the service stays alive. Every other status rebuilds the notification.
     */
    override fun onStatusChange(status: MediaPlayerStatus) {
        if (status == MediaPlayerStatus.PREPARED) {
            radioPlayer?.play()
        }

        if (status == MediaPlayerStatus.FAIL_PREPARED) {
            getNotificationManager().cancel(notificationId)
            stopForeground(true)
            stopSelf()
            return
        }

        if (status == MediaPlayerStatus.STOPPED || status == MediaPlayerStatus.FREE) {
            stopForeground(true)
            getNotificationManager().cancel(notificationId)
            return
        }

        updateNotification()
    }

    /**
     * Keeps only the night bits of uiMode, so the result can be compared directly with
     * UI_MODE_NIGHT_YES.
     */
    private fun getNightMode() = baseContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    /**
     * The night layout is used only when night mode is explicitly on; an undefined mode falls back
     * to the day layout.
     */
    private fun buildSmallRemoteViews(radio: Radio): RemoteViews {
        val contentViews = if (getNightMode() == Configuration.UI_MODE_NIGHT_YES) {
            buildRemoteViews(radio, R.layout.remote_view_radio_player_small_night_mod)
        } else {
            buildRemoteViews(radio, R.layout.remote_view_radio_player_small)
        }
        return contentViews
    }

    private fun buildBigRemoteViews(radio: Radio): RemoteViews {
        val bigContentView = if (getNightMode() == Configuration.UI_MODE_NIGHT_YES) {
            buildRemoteViews(radio, R.layout.remote_view_radio_player_big_night_mod)
        } else {
            buildRemoteViews(radio, R.layout.remote_view_radio_player_big)
        }
        return bigContentView
    }

    /**
     * Both layout sizes share this method. Play and pause are separate views, and at most one of
     * them is visible at a time.
     */
    private fun buildRemoteViews(radio: Radio, layoutId: Int): RemoteViews {

        val remoteViews = RemoteViews(this.packageName, layoutId)

        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_play_button, createPendingIntent(actionPlay))
        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_pause_button, createPendingIntent(actionPause))
        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_close_button, createPendingIntent(actionStop))
        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_back_button, createPendingIntent(actionPrevious))
        remoteViews.setOnClickPendingIntent(R.id.remote_view_radio_player_next_button, createPendingIntent(actionNext))

        remoteViews.setTextViewText(R.id.remote_view_radio_player_txt_title, radio.title)

        // Images
        setImageResource(remoteViews, R.id.remote_view_radio_player_play_button, R.drawable.remote_view_radio_player_ic_play)
        setImageResource(remoteViews, R.id.remote_view_radio_player_pause_button, R.drawable.remote_view_radio_player_ic_pause)

        setImageResource(remoteViews, R.id.remote_view_radio_player_next_button, R.drawable.remote_view_radio_player_ic_next)
        setImageResource(remoteViews, R.id.remote_view_radio_player_next_button_disabled, R.drawable.remote_view_radio_player_ic_next_disabled)

        setImageResource(remoteViews, R.id.remote_view_radio_player_back_button, R.drawable.remote_view_radio_player_ic_back)
        setImageResource(remoteViews, R.id.remote_view_radio_player_back_button_disabled, R.drawable.remote_view_radio_player_ic_back_disabled)

        setImageResource(remoteViews, R.id.remote_view_radio_player_close_button, R.drawable.remote_view_radio_player_ic_close)

        // This is null only when no player exists; the else branch covers PREPARED, STOPPED, FREE
        // and every other status.
        when (radioPlayer?.playerStatus) {

            // Without a status the layout keeps its default visibility
            null -> {
            }

            MediaPlayerStatus.LOADING -> {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.GONE)
            }

            MediaPlayerStatus.PLAYING -> {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.VISIBLE)
            }

            else -> {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_progress_bar, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_play_button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_pause_button, View.GONE)
            }
        }

        // While loading, both the enabled and the disabled next/back buttons are hidden. Otherwise
        // exactly one view of each pair shows, chosen by whether a next or previous radio exists.
        if (radioPlayer?.playerStatus == MediaPlayerStatus.LOADING) {
            remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.GONE)
            remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.GONE)

            remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.GONE)
            remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.GONE)

        } else {

            if (radioPlayer?.hasNextRadio() == true) {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_next_button_disabled, View.VISIBLE)
            }

            if (radioPlayer?.hasPreviousRadio() == true) {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button, View.GONE)
                remoteViews.setViewVisibility(R.id.remote_view_radio_player_back_button_disabled, View.VISIBLE)
            }
        }

        return remoteViews
    }

    /**
     * Requests are tied to the application context, so they are not bound to any activity
     * lifecycle. RoundedCorners(16) rounds the center-cropped image with a 16-pixel radius.
     */
    private fun loadImage(contentViews: RemoteViews?, id: Int, url: String?, notification: Notification) {

        Glide.with(applicationContext)
                .asBitmap()
                .load(url)
                .transforms(CenterCrop(), RoundedCorners(16))
                .into<NotificationTarget>(NotificationTarget(this@RadioPlayerService, id, contentViews, notification, notificationId))
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap of the same size; the
     * context must be non-null.
     */
    fun drawableToBitmap(context: Context?, drawableId: Int) : Bitmap? {
        val drawable = androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context!!, drawableId)
        val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setImageResource(remoteViews: RemoteViews, id: Int, drawableId: Int) {
        // From API 21 the resource id is passed directly; older versions receive a bitmap rendered
        // here instead.
        if (Build.VERSION.SDK_INT >= 21) {
            remoteViews.setImageViewResource(id, drawableId)
            return
        }

        remoteViews.setImageViewBitmap(
                id, drawableToBitmap(this@RadioPlayerService, drawableId))
    }

    /**
     * All five intents share request code 0, but their actions differ, so each gets its own
     * PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and
     * FLAG_IMMUTABLE stops the receiving side from altering it.
     */
    private fun createPendingIntent(action: String): PendingIntent {
        return PendingIntent.getService(
            this, 0, Intent(this, RadioPlayerService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * The flag lives in the companion object, so it is shared across the process and can be read
     * without a service instance.
     */
    companion object {
        private var running = false

        fun isRunning(): Boolean {
            return running
        }
    }
}
