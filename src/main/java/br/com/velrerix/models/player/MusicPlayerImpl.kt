/*
 * Streams one media URL through an ExoPlayer with an Authorization header, and tells registered
 * observers about each status change. The status reads PLAYING or PAUSED while the player is in
 * STATE_READY, chosen by currentPlayWhenReady; in any other state it reads auxMediaPlayerStatus,
 * which the control methods and player callbacks set before they notify. prepare must come first:
 * it creates the player if needed, loads media only while the status reads FREE, and registers
 * this object as the player's listener. play, pause and stop act only from the states they list.
 * Errors and stop both lead back to FREE so a later prepare can load again.
 */
package br.com.velrerix.models.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicPlayerImpl(private val context: Context) : IMusicPlayer, Player.Listener {
    private val observers = mutableListOf<MediaPlayerObserver>()

    /**
     * Reported whenever the player is not in STATE_READY; FREE is the only value that lets prepare
     * load media.
     */
    private var auxMediaPlayerStatus: MediaPlayerStatus = MediaPlayerStatus.FREE

    private var mPlayer: SimpleExoPlayer? = null

    /**
     * Holds the last requested playWhenReady, so in STATE_READY a value of false reads PAUSED and
     * true reads PLAYING.
     */
    private var currentPlayWhenReady = true
    private var preparedMedia: Media? = null

    /**
     * Lets only the first STATE_READY after each load send PREPARED; later READY transitions, such
     * as those after buffering, send nothing.
     */
    private var firstTimeReady = true
    private var failedOnPrepare = false

    companion object {
        const val FORWARD_REWIND_TIME = 10000
        const val UPDATE_PROGRESS_INTERVAL = 1000L
    }

    private fun createMediaSource(url: String, authorizationHeader: Map<String, String>): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(Util.getUserAgent(context, "app-name"))
            setAllowCrossProtocolRedirects(true)
            // The token map is set as the factory's default request properties, so requests made
            // through it carry the Authorization header.
            setDefaultRequestProperties(authorizationHeader)
        }

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setLiveMaxPlaybackSpeed(1.02f)
            .build()

        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun createPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }

    private fun failPrepared() {
        notifyObservers(MediaPlayerStatus.FAIL_PREPARED)
        auxMediaPlayerStatus = MediaPlayerStatus.FREE
        // FAIL_PREPARED reaches observers first, and FREE follows 100 ms later from a coroutine;
        // the internal status is already FREE in between.
        GlobalScope.launch {
            delay(100)
            notifyObservers(MediaPlayerStatus.FREE)
        }
    }

    /**
     * Returns 0 when no player exists.
     */
    override fun getDuration(): Int = mPlayer?.duration?.toInt() ?: 0

    override fun getPlayerStatus(): MediaPlayerStatus {
        return if (mPlayer != null) {
            // For example, after pause the player stays in STATE_READY with currentPlayWhenReady
            // false, so this reads PAUSED; during buffering it reads the aux value, such as
            // LOADING.
            when (mPlayer?.playbackState) {
                Player.STATE_READY -> {
                    if (currentPlayWhenReady) {
                        MediaPlayerStatus.PLAYING
                    } else {
                        MediaPlayerStatus.PAUSED
                    }
                }
                else -> auxMediaPlayerStatus
            }
        } else {
            MediaPlayerStatus.FREE
        }
    }

    override fun getPreparedMedia(): Media? = preparedMedia

    override fun getProgress(): Int = mPlayer?.currentPosition?.toInt() ?: 0

    override fun notifyObservers(status: MediaPlayerStatus) {
        observers.forEach { it.onStatusChange(status) }
    }

    override fun notifyObservers() {
        // Sends the computed playerStatus rather than a fixed value, so a READY player reports
        // PLAYING or PAUSED here.
        observers.forEach { it.onStatusChange(playerStatus) }
    }

    /**
     * Like failPrepared, auxMediaPlayerStatus returns to FREE after FAIL_PREPARED is sent, so play
     * and stop ignore calls and a later prepare can load media again.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        auxMediaPlayerStatus = MediaPlayerStatus.FAIL_PREPARED
        notifyObservers(auxMediaPlayerStatus)
        auxMediaPlayerStatus = MediaPlayerStatus.FREE
        GlobalScope.launch {
            // This path waits 1000 ms before sending FREE, while failPrepared waits 100 ms.
            delay(1000)
            notifyObservers(MediaPlayerStatus.FREE)
        }
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        if(playbackState == Player.STATE_READY) {
            // PREPARED goes out once per load, even when playback starts on its own because
            // prepare set playWhenReady to true.
            if(firstTimeReady) {
                auxMediaPlayerStatus = MediaPlayerStatus.PREPARED
                notifyObservers(auxMediaPlayerStatus)
                firstTimeReady = false
            }
        } else if (playbackState == Player.STATE_ENDED) {
            // ENDED stays readable because STATE_ENDED is not READY, so getPlayerStatus returns
            // the aux value and play can restart from it.
            auxMediaPlayerStatus = MediaPlayerStatus.ENDED
            notifyObservers(auxMediaPlayerStatus)
        }

    }

    override fun pause() {
        // PLAYING needs STATE_READY with currentPlayWhenReady true, so a call made while LOADING
        // or ENDED does nothing.
        when (playerStatus) {
            MediaPlayerStatus.PLAYING -> {
                auxMediaPlayerStatus = MediaPlayerStatus.PAUSED
                currentPlayWhenReady = false
                mPlayer?.playWhenReady = false
                mPlayer?.playbackState
                notifyObservers()
            }
            else -> {
                // nothing to do
            }
        }
    }

    override fun play() {
        when (playerStatus) {
            MediaPlayerStatus.STOPPED,
            MediaPlayerStatus.PREPARED,
            MediaPlayerStatus.ENDED,
            MediaPlayerStatus.PAUSED -> {
                // Once ended, ExoPlayer plays again only after a seek: the media starts over.
                if (mPlayer?.playbackState == Player.STATE_ENDED) mPlayer?.seekTo(0)
                auxMediaPlayerStatus = MediaPlayerStatus.PLAYING
                currentPlayWhenReady = true
                mPlayer?.playWhenReady = true
                mPlayer?.playbackState
                notifyObservers()
            }
            else -> {
                // nothing to do
            }
        }
    }

    override fun prepare(media: Media, currentPlayWhenReady: Boolean) {
        // If a load starts below, this value is replaced with true, so new media always begins
        // playing.
        this.currentPlayWhenReady = currentPlayWhenReady
        try {
            preparedMedia = media

            if (mPlayer == null) {
                mPlayer = createPlayer()
            }

            // When the player already holds media, the status is not FREE and only preparedMedia
            // and currentPlayWhenReady change.
            val currentStatus = playerStatus
            if (currentStatus == MediaPlayerStatus.FREE) {
                auxMediaPlayerStatus = MediaPlayerStatus.LOADING
                notifyObservers()
                val authorizationHeader =
                    hashMapOf("Authorization" to media.token)
                val mediaSource = createMediaSource(media.resource, authorizationHeader)
                // Reset before the new source is set, so the coming STATE_READY sends PREPARED
                // again.
                firstTimeReady = true

                mPlayer?.clearMediaItems()
                mPlayer?.setMediaSource(mediaSource)
                mPlayer?.prepare()

                this.currentPlayWhenReady = true
                mPlayer?.playWhenReady = true


                mPlayer?.addListener(this)
            }

        } catch (e: IOException) {
            // IOException and any other exception take the same route: FAIL_PREPARED, then FREE.
            failPrepared()
        } catch (e: Exception) {
            failPrepared()
        }
    }

    override fun registerObserver(observer: MediaPlayerObserver) {
        observers.add(observer)
    }

    override fun releasePlayer() {
        // Does nothing without a player; otherwise mPlayer is null by the time observers are told,
        // so they receive FREE.
        mPlayer?.let {
            it.release()
            mPlayer = null
            auxMediaPlayerStatus = MediaPlayerStatus.FREE
            notifyObservers()
        }
    }

    override fun removeObserver(observer: MediaPlayerObserver) {
        observers.remove(observer)
    }

    override fun seekTo(seekTimeMS: Int) {
        // Changes no status and sends no notification; observers learn the new position only
        // through getProgress.
        mPlayer?.seekTo(seekTimeMS.toLong())
    }

    override fun stop() {
        when (playerStatus) {
            MediaPlayerStatus.PREPARED,
            MediaPlayerStatus.PAUSED,
            MediaPlayerStatus.PLAYING,
            MediaPlayerStatus.LOADING -> {
                // After mPlayer.stop the player leaves STATE_READY, so getPlayerStatus reads
                // STOPPED from this aux value.
                auxMediaPlayerStatus = MediaPlayerStatus.STOPPED
                mPlayer?.stop()
                notifyObservers(auxMediaPlayerStatus)
                // Release runs 500 ms later on the player's thread so observers handle STOPPED
                // before the player is gone; it is skipped if the player was replaced meanwhile.
                mPlayer?.let { player ->
                    Handler(player.applicationLooper).postDelayed({
                        if (mPlayer === player) releasePlayer()
                    }, 500)
                }
            }
            else -> {
                // nothing to do
            }
        }
    }
}
