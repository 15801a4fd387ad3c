/*
 * Runs a music player inside an Android service and keeps an ongoing foreground notification in
 * step with the player's status. onCreate builds the player and registers the service as its
 * observer. Each status change reaches onStatusChange, which either cancels the notification or
 * rebuilds it through showNotification. That rebuild picks small and large RemoteViews layouts by
 * night mode, wires their buttons to PendingIntents and loads a rounded icon with Glide. Button
 * taps return to onStartCommand as intents whose action string selects play, pause, stop or a
 * seek. The player, the cached NotificationManager and the companion serviceRunning flag are the
 * shared state.
 */
package br.com.velrerix.presentation.service

import android.annotation.TargetApi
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
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.app.NotificationCompat

import br.com.velrerix.models.player.IMusicPlayer
import br.com.velrerix.models.player.Media
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.MusicPlayerImpl
import br.com.velrerix.xmission.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.target.NotificationTarget

/**
 * The same instance is a started service, a bound service through LocalBinder, and the observer
 * that the player notifies, so notification updates and button handling both act on the one
 * musicPlayer.
 */
class MediaPlayerServiceImpl : Service(), MediaPlayerObserver {

    /**
     * Created in onCreate and never reassigned. Every use goes through a safe call, so a call that
     * finds it null does nothing.
     */
    private var musicPlayer: IMusicPlayer? = null

    /**
     * One id serves startForeground, every cancel call and Glide's NotificationTarget, so image
     * loads update the same notification that the service cancels.
     */
    private val notificationId = 1234
    /**
     * Must match between createNotificationChannel and the NotificationCompat.Builder, or on API
     * 26+ the notification is posted to a channel that was never created.
     */
    private val channel_id: String = "channel_play_audio_1"
    private var notificationManager: NotificationManager? = null

    /**
     * These strings are matched in onStartCommand's when and set on the intents that
     * createActionIntent wraps, so each button maps to exactly one branch.
     */
    private val playAction = "br.com.velrerix.xmission.ACTION.PLAY_MEDIA"
    private val pauseAction = "br.com.velrerix.xmission.ACTION.PAUSE_MEDIA"
    private val stopAction = "br.com.velrerix.xmission.ACTION.STOP_SERVICE_MEDIA"
    private val forwardAction = "br.com.velrerix.xmission.ACTION.FORWARD_MEDIA"
    private val rewindAction = "br.com.velrerix.xmission.ACTION.REWIND_MEDIA"

    /**
     * onBind returns this one binder for every intent, so all bound clients reach the same service
     * instance.
     */
    private val binder = LocalBinder()

    companion object {
        // Written only here: true in onCreate and false in onDestroy. Because it lives in the
        // companion object, other code in the process can read it without binding.
        var serviceRunning = false
            private set

        fun isServiceRunning() = serviceRunning
    }

    /**
     * An inner class so getService can return the enclosing service, which gives in-process
     * clients direct access to getMusicPlayer.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MediaPlayerServiceImpl = this@MediaPlayerServiceImpl
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onCreate() {
        super.onCreate()

        musicPlayer = MusicPlayerImpl(this)
        musicPlayer?.registerObserver(this)
        serviceRunning = true
    }

    override fun onDestroy() {
        // Cancels the notification before the player is released, then clears the running flag.
        getNotificationManager().cancel(notificationId)

        musicPlayer?.releasePlayer()
        serviceRunning = false

        super.onDestroy()
    }

    /**
     * A null intent, which START_STICKY restarts deliver, falls through and does nothing, as does
     * any unknown action. The service is still asked to be restarted after the system kills it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                playAction -> {
                    musicPlayer?.let { player -> player.play() }
                }
                pauseAction -> {
                    musicPlayer?.let { player -> player.pause() }
                }
                // Removing the observer stops later player status changes from reposting the
                // notification. stopForeground(true) removes it, and stopSelf ends the started
                // state. The player itself is released only in onDestroy.
                stopAction -> {
                    musicPlayer?.let { player -> player.stop() }
                    musicPlayer?.let { player -> player.removeObserver(this) }

                    stopForeground(true)
                    stopSelf()
                }
                forwardAction -> {
                    // Seeks relative to the current progress, for example 25000 becomes 35000. The
                    // 0 fallback is used only if musicPlayer is found null inside the outer let.
                    musicPlayer?.let { player -> player.seekTo(musicPlayer?.let { player.progress + 10000 } ?: 0) }
                }
                rewindAction -> {
                    // Same as forward but subtracts, for example progress 30000 seeks to 20000.
                    // The result is passed to seekTo as computed.
                    musicPlayer?.let { player -> player.seekTo(musicPlayer?.let { player.progress - 10000 } ?: 0) }
                }
            }
        }

        return Service.START_STICKY
    }

    /**
     * FAIL_PREPARED tears the service down. STOPPED leaves the foreground and cancels the
     * notification while the service keeps running. FREE only cancels. Every other status rebuilds
     * and reposts the notification, which calls startForeground again each time.
     */
    override fun onStatusChange(status: MediaPlayerStatus) {
        when (status) {
            MediaPlayerStatus.FAIL_PREPARED -> {
                getNotificationManager().cancel(notificationId)
                stopForeground(true)
                stopSelf()
            }
            MediaPlayerStatus.STOPPED -> {
                stopForeground(true)
                getNotificationManager().cancel(notificationId)
            }
            MediaPlayerStatus.FREE -> getNotificationManager().cancel(notificationId)
            else -> {
                showNotification()
            }
        }
    }

    /**
     * Fetches the system service once and caches it. The !! only reads the field after the line
     * above has filled it.
     */
    fun getNotificationManager(): NotificationManager {
        if (notificationManager == null) notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        return notificationManager!!
    }

    /**
     * Runs on every showNotification call on API 26+. IMPORTANCE_LOW posts without sound, the
     * badge is turned off, and VISIBILITY_PUBLIC shows the full content on the lock screen. It
     * looks the manager up itself instead of using the cached field.
     */
    @TargetApi(26)
    fun createNotificationChannel() {
        val notificationManager = this.getSystemService(
            Context.NOTIFICATION_SERVICE)
                as NotificationManager
        val channel = NotificationChannel(
            channel_id,
            "Áudio",
            NotificationManager.IMPORTANCE_LOW)
        channel.description = "Esse canal é responsável por tocar áudios."
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Every call builds new RemoteViews and a new Notification from the current player state.
     * Nothing is patched in place.
     */
    fun showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // EmptyMedia is used when there is no player or no prepared media, so the title views
        // still get a value.
        val currentMedia = musicPlayer?.preparedMedia ?: EmptyMedia()

        val remoteViewsLarge = createBigRemoteViews(currentMedia)
        val remoteViewsSmall = createSmallRemoteViews(currentMedia)

        val notificationCompat =
            NotificationCompat.Builder(this, channel_id)
                .setSmallIcon(R.drawable.ic_music_note_white_24dp)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(remoteViewsSmall)
                .setCustomBigContentView(remoteViewsLarge)
                .setColor(Color.WHITE)
                .setOngoing(true)
                .build()

        // Both views get the launcher mipmap. Glide's NotificationTarget sets the loaded bitmap on
        // the given RemoteViews and re-notifies under notificationId, so the image can appear
        // after startForeground has already posted the notification.
        loadImageIntoNotification(
            remoteViewsSmall,
            R.id.remote_view_radio_player_image_view,
            R.mipmap.ic_launcher,
            notificationCompat
        )

        loadImageIntoNotification(
            remoteViewsLarge,
            R.id.remote_view_radio_player_image_view,
            R.mipmap.ic_launcher,
            notificationCompat
        )

        // Posts the notification and puts the service in the foreground. Since setOngoing(true) is
        // set, the user cannot swipe it away.
        startForeground(notificationId, notificationCompat)
    }

    /**
     * icon is a resource id that Glide decodes as a bitmap, center-crops and rounds with a
     * 16-pixel corner radius. notification must be the same object that is posted, because the
     * target re-posts exactly that one.
     */
    fun loadImageIntoNotification(
        remoteViews: RemoteViews,
        resId: Int,
        icon: Int,
        notification: Notification
    ) {
        val imageTarget = NotificationTarget(
            this,
            resId,
            remoteViews,
            notification,
            notificationId
        )

        Glide.with(applicationContext)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(16))
            .into(imageTarget)
    }

    /**
     * Keeps only the night bits of uiMode, so the result is UI_MODE_NIGHT_NO, YES or UNDEFINED.
     */
    fun getNightModeFlags() = baseContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    /**
     * Only UI_MODE_NIGHT_YES selects the night layout. NO, UNDEFINED and any other value fall back
     * to the day layout. createSmallRemoteViews below follows the same pattern.
     */
    fun createBigRemoteViews(currentMedia: Media) =
        when (getNightModeFlags()) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED ->
                createRemoteViews(
                    currentMedia,
                    R.layout.remote_view_radio_player_big
                )
            Configuration.UI_MODE_NIGHT_YES ->
                createRemoteViews(
                    currentMedia,
                    R.layout.remote_view_radio_player_big_night_mod
                )
            else -> createRemoteViews(
                currentMedia,
                R.layout.remote_view_radio_player_big
            )
        }

    fun createSmallRemoteViews(currentMedia: Media) =
        when (getNightModeFlags()) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED ->
                createRemoteViews(
                    currentMedia,
                    R.layout.remote_view_radio_player_small
                )
            Configuration.UI_MODE_NIGHT_YES ->
                createRemoteViews(
                    currentMedia,
                    R.layout.remote_view_radio_player_small_night_mod
                )
            else -> createRemoteViews(
                currentMedia,
                R.layout.remote_view_radio_player_small
            )
        }

    /**
     * Wires the five buttons to their actions, sets the title and icons, then sets visibility from
     * playerStatus. Both layouts passed in must contain all of these view ids.
     */
    fun createRemoteViews(currentMedia: Media, @LayoutRes layout: Int): RemoteViews {
        val expandedView = RemoteViews(packageName, layout)
        val currentPlayPendingIntent = createActionIntent(playAction)
        expandedView.setOnClickPendingIntent(
            R.id.remote_view_radio_player_play_button,
            currentPlayPendingIntent
        )

        val currentPausePendingIntent = createActionIntent(pauseAction)
        expandedView.setOnClickPendingIntent(
            R.id.remote_view_radio_player_pause_button,
            currentPausePendingIntent
        )

        val currentClosePendingIntent = createActionIntent(stopAction)
        expandedView.setOnClickPendingIntent(
            R.id.remote_view_radio_player_close_button,
            currentClosePendingIntent
        )

        val currentNextPendingIntent = createActionIntent(forwardAction)
        expandedView.setOnClickPendingIntent(
            R.id.remote_view_radio_player_next_button,
            currentNextPendingIntent
        )

        val currentRewindPendingIntent = createActionIntent(rewindAction)
        expandedView.setOnClickPendingIntent(
            R.id.remote_view_radio_player_back_button,
            currentRewindPendingIntent
        )

        expandedView.setTextViewText(
            R.id.remote_view_radio_player_txt_title,
            currentMedia.title
        )

        setImageResource(
            expandedView,
            R.id.remote_view_radio_player_play_button,
            R.drawable.remote_view_radio_player_ic_play
        )

        setImageResource(
            expandedView,
            R.id.remote_view_radio_player_pause_button,
            R.drawable.remote_view_radio_player_ic_pause
        )

        setImageResource(
            expandedView,
            R.id.remote_view_radio_player_close_button,
            R.drawable.remote_view_radio_player_ic_close
        )

        setImageResource(
            expandedView,
            R.id.remote_view_radio_player_next_button,
            R.drawable.ic_forward
        )

        setImageResource(
            expandedView,
            R.id.remote_view_radio_player_back_button,
            R.drawable.ic_rewind
        )

        // Resets the back button and both disabled variants first, so the status branches below
        // start from a known state.
        expandedView.setViewVisibility(
            R.id.remote_view_radio_player_back_button,
            View.VISIBLE
        )
        expandedView.setViewVisibility(
            R.id.remote_view_radio_player_next_button_disabled,
            View.GONE
        )
        expandedView.setViewVisibility(
            R.id.remote_view_radio_player_back_button_disabled,
            View.GONE
        )

        // When the player is null, the progress bar and the play and pause buttons keep the
        // visibility the layout file gives them. PLAYING shows only pause, LOADING shows only the
        // progress bar, and any other status shows only play.
        when (musicPlayer?.playerStatus) {
            null -> {
            }
            MediaPlayerStatus.PLAYING -> {
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_progress_bar,
                    View.GONE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_play_button,
                    View.GONE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_pause_button,
                    View.VISIBLE
                )
            }
            MediaPlayerStatus.LOADING -> {
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_progress_bar,
                    View.VISIBLE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_play_button,
                    View.GONE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_pause_button,
                    View.GONE
                )
            }
            else -> {
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_progress_bar,
                    View.GONE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_play_button,
                    View.VISIBLE
                )
                expandedView.setViewVisibility(
                    R.id.remote_view_radio_player_pause_button,
                    View.GONE
                )
            }
        }

        // While loading, both seek buttons and their disabled variants are hidden. Otherwise the
        // enabled seek buttons are shown.
        if (musicPlayer?.playerStatus == MediaPlayerStatus.LOADING) {
            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_next_button,
                View.GONE
            )
            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_next_button_disabled,
                View.GONE
            )
            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_back_button,
                View.GONE
            )

            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_back_button_disabled,
                View.GONE
            )
        } else {
            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_next_button,
                View.VISIBLE
            )

            expandedView.setViewVisibility(
                R.id.remote_view_radio_player_back_button,
                View.VISIBLE
            )
        }

        return expandedView
    }

    /**
     * Request code and flags are 0 for every action. The five PendingIntents still differ because
     * intent matching compares the action string.
     */
    fun createActionIntent(action: String): PendingIntent {
        val currentIntent =
            Intent(this, MediaPlayerServiceImpl::class.java).setAction(action)
        return PendingIntent.getService(
            this,
            0,
            currentIntent,
            0
        )
    }

    /*
    * Sets an image on the RemoteViews. Below API 21 (Lollipop) the drawable is
    * rasterized to a bitmap first.
    * */
    fun setImageResource(remoteViews: RemoteViews, resId: Int, icon: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            remoteViews.setImageViewResource(resId, icon)
        } else {
            remoteViews.setImageViewBitmap(
                resId,
                getDrawableBitmap(
                    this,
                    icon
                )
            )
        }
    }

    /**
     * Loads the drawable through AppCompatDrawableManager and draws it into an ARGB_8888 bitmap of
     * the drawable's intrinsic size. A null context throws at the !!.
     */
    fun getDrawableBitmap(
        context: Context?,
        drawableId: Int
    ): Bitmap? {
        val drawableManager = AppCompatDrawableManager.get()
        val drawable =
            drawableManager.getDrawable(context!!, drawableId)
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas, so the drawable fills the bitmap exactly.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Lets clients bound through LocalBinder control the same player that drives the notification.
     * It returns null before onCreate.
     */
    fun getMusicPlayer(): IMusicPlayer? = musicPlayer

    /**
     * Fallback for showNotification when no media is prepared. Every property returns an empty
     * string.
     */
    class EmptyMedia() : Media {
        override val resource: String
            get() = ""
        override val title: String
            get() = ""
        override val token: String
            get() = ""
    }
}
