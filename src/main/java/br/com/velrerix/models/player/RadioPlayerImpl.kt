/*
 * Streams a list of radios through a lazily built ExoPlayer and reports a MediaPlayerStatus to
 * registered observers. prepare creates the player, marks LOADING, loads an HTTP source and starts
 * playback. The player's callbacks then report PREPARED once, on the first ready state, or report
 * FAIL_PREPARED and then FREE on error. playerStatus is derived from the player's ready state and
 * the cached play flag, falling back to auxMediaPlayerStatus, which the control methods set.
 * Changing radio only moves the selection; the next play releases the player and prepares the
 * newly selected radio.
 */
package br.com.velrerix.models.player

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RadioPlayerImpl(val context: Context) : RadioPlayer,
    Player.Listener {

    private var mPlayer: SimpleExoPlayer? = null

    override var selectedRadioPos = 0
        set(value) {
            // Clamps into the list bounds: with 3 radios, 5 becomes 2 and -2 becomes 0. With an
            // empty list the upper bound is -1, so any value becomes -1.
            field = value.coerceAtLeast(0).coerceAtMost(radioList.size - 1)
        }

    private val observers = mutableListOf<MediaPlayerObserver>()

    /**
     * Reported whenever a player exists but is not in STATE_READY; the control methods and the
     * player callbacks keep it current.
     */
    private var auxMediaPlayerStatus = MediaPlayerStatus.FREE

    override val playerStatus: MediaPlayerStatus
        get() {
            return if (mPlayer == null) {
                MediaPlayerStatus.FREE
            } else if (mPlayer?.playbackState == Player.STATE_READY) {
                // While the player is ready, the cached play flag alone decides between PLAYING
                // and PAUSED, so a stored PREPARED or STOPPED is hidden in that state.
                if (currentPlayWhenReady) {
                    MediaPlayerStatus.PLAYING
                } else {
                    MediaPlayerStatus.PAUSED
                }
            } else {
                auxMediaPlayerStatus
            }
        }

    override val preparedMedia: Media?
        get() {
            return selectedRadio
        }

    override var radioList: List<Radio> = listOf()

    override val selectedRadio: Radio?
        get() = if (selectedRadioPos in 0 until radioList.size) radioList[selectedRadioPos] else null

    /**
     * Position whose source was last loaded, or -1 before any prepareRadio; play compares it with
     * the selection to decide whether the current player can simply resume.
     */
    private var preparedRadioPos = -1

    private var currentPlayWhenReady = true
    /**
     * Ensures PREPARED is sent only on the first STATE_READY after each load; a later
     * buffering-then-ready cycle sends nothing.
     */
    private var firstTimeReady = true

    override fun prepareRadio() {
        preparedRadioPos = selectedRadioPos
        // A negative position, which the setter yields for an empty list, is rejected here.
        if (preparedRadioPos in 0 until radioList.size) {
            val preparedMedia = radioList[selectedRadioPos]
            prepare(preparedMedia)
        }
    }

    override fun notifyObservers() {
        for (observer in observers) {
            observer.onStatusChange(playerStatus)
        }
    }

    override fun prepare(media: Media, currentPlayWhenReady: Boolean) {
        this.currentPlayWhenReady = currentPlayWhenReady

        try {
            if (mPlayer == null) {
                mPlayer = createPlayer()
            }

            // A new source is loaded only from FREE, so a call made while loading or playing is
            // ignored apart from storing the flag. A load then forces the flag back to true.
            if (playerStatus == MediaPlayerStatus.FREE) {
                auxMediaPlayerStatus = MediaPlayerStatus.LOADING
                notifyObservers()

                val source = createMediaSource(media.resource)

                firstTimeReady = true

                mPlayer?.setMediaSource(source)
                mPlayer?.prepare()
                this.currentPlayWhenReady = true
                mPlayer?.playWhenReady = true

                // Registering here routes onPlayerStateChanged and onPlayerError back to this
                // class.
                mPlayer?.addListener(this)
            }
        } catch (e: IOException) {
            // The stored status is left at LOADING in this case; only observers learn of the
            // failure.
            notifyObservers(MediaPlayerStatus.FAIL_PREPARED)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        notifyObservers(MediaPlayerStatus.FAIL_PREPARED)
        auxMediaPlayerStatus = MediaPlayerStatus.FREE
        // FREE reaches observers 100 ms after FAIL_PREPARED on a GlobalScope coroutine, so it
        // arrives on a background thread, not the caller's.
        GlobalScope.launch {
            delay(100)
            notifyObservers(MediaPlayerStatus.FREE)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playbackState == Player.STATE_READY && firstTimeReady) {
            auxMediaPlayerStatus = MediaPlayerStatus.PREPARED
            notifyObservers(auxMediaPlayerStatus)
            firstTimeReady = false
        }
    }

    override fun play() {
        when (playerStatus) {
            MediaPlayerStatus.PAUSED,
            MediaPlayerStatus.STOPPED,
            MediaPlayerStatus.PREPARED -> {
                // If the selection moved since the last load, resuming would play the old stream,
                // so the player is released. Release sets the status to FREE, which lets
                // prepareRadio load the new radio.
                if (preparedRadioPos == selectedRadioPos) {
                    auxMediaPlayerStatus = MediaPlayerStatus.PLAYING
                    currentPlayWhenReady = true
                    mPlayer?.playWhenReady = true
                    mPlayer?.playbackState
                    notifyObservers()
                } else {
                    releasePlayer()
                    prepareRadio()
                }
            }
            else -> { }
        }
    }

    override fun pause() {
        when (playerStatus) {
            MediaPlayerStatus.PLAYING -> {
                auxMediaPlayerStatus = MediaPlayerStatus.PAUSED
                currentPlayWhenReady = false
                mPlayer?.playWhenReady = false
                mPlayer?.playbackState
                notifyObservers()
            }
            else -> { }
        }
    }

    /**
     * The selection change does not load anything; at position 0 it stays 0, but CHANGED_RADIO is
     * still sent.
     */
    override fun previousRadio() {
        pause()
        selectedRadioPos = (selectedRadioPos - 1).coerceAtLeast(0)
        notifyObservers(MediaPlayerStatus.CHANGED_RADIO)
    }

    override fun nextRadio() {
        pause()
        // At the last index the position stays the same; with an empty list the setter turns it
        // into -1.
        selectedRadioPos = (selectedRadioPos + 1).coerceAtMost(radioList.size - 1)
        notifyObservers(MediaPlayerStatus.CHANGED_RADIO)
    }

    override fun hasNextRadio(): Boolean = selectedRadioPos + 1 < radioList.size

    override fun hasPreviousRadio(): Boolean = selectedRadioPos > 0

    override fun stop() {
        when (playerStatus) {
            // FREE, STOPPED and the transient statuses are ignored. After a stop, observers hear
            // STOPPED, but playerStatus reads FREE because the player is released.
            MediaPlayerStatus.PREPARED,
            MediaPlayerStatus.PAUSED,
            MediaPlayerStatus.PLAYING,
            MediaPlayerStatus.LOADING,
            -> {
                val stoppedStatus = MediaPlayerStatus.STOPPED
                auxMediaPlayerStatus = stoppedStatus
                mPlayer?.stop()
                releasePlayer()
                notifyObservers(stoppedStatus)
            }
            else -> { }
        }
    }

    /**
     * Does nothing when there is no player. Resetting to FREE is what lets the next prepare load a
     * source.
     */
    override fun releasePlayer() {
        if (mPlayer != null) {
            mPlayer?.release()
            mPlayer = null
            auxMediaPlayerStatus = MediaPlayerStatus.FREE
        }
    }

    /**
     * Sends a given status instead of the derived one, for transient events such as CHANGED_RADIO
     * and FAIL_PREPARED.
     */
    override fun notifyObservers(status: MediaPlayerStatus) {
        for (observer in observers) {
            observer.onStatusChange(status)
        }
    }

    override fun registerObserver(observer: MediaPlayerObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: MediaPlayerObserver) {
        observers.remove(observer)
    }

    /**
     * Uses HTTP only, with redirects allowed between http and https; DefaultMediaSourceFactory
     * picks the source type from the URI.
     */
    private fun createMediaSource(resource: String): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setUserAgent(Util.getUserAgent(context, "app-name"))
        dataSourceFactory.setAllowCrossProtocolRedirects(true)

        val mediaItem: MediaItem = MediaItem.fromUri(resource)

        val factory = DefaultMediaSourceFactory(dataSourceFactory)

        return factory.createMediaSource(mediaItem)
    }

    /**
     * The player's own media source factory is set to a 5000 ms live target offset. Sources from
     * createMediaSource are built by a separate factory and passed in ready-made.
     */
    private fun createPlayer(): SimpleExoPlayer {
        val dataSourceFactory = DefaultDataSourceFactory(context)

        return SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(dataSourceFactory)
                    .setLiveTargetOffsetMs(5000))
            .build()
    }
}
