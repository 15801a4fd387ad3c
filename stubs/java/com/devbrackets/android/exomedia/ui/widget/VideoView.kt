// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget.VideoView
// (com.devbrackets.android:exomedia is not served by Maven Central): a RelativeLayout that plays one
// address through the build's ExoPlayer 2.14 on a SurfaceView and keeps its controls told of loading
// and playing; only the members the app calls.
package com.devbrackets.android.exomedia.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.RelativeLayout
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), Player.Listener {

    private val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var player: SimpleExoPlayer? = null
    private var controls: VideoControlsCore? = null

    val isPlaying: Boolean get() = player?.isPlaying == true

    /** Replaces the controls: the old ones are detached, the new ones attached over the video. */
    fun setControls(controls: VideoControlsCore?) {
        this.controls?.onDetachedFromView(this)
        this.controls = controls
        controls?.onAttachedToView(this)
    }

    /** Starts loading [uri] (playing once ready); null releases the player. */
    fun setVideoURI(uri: Uri?) {
        release()
        uri ?: return
        controls?.showLoading(true)
        player = SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            it.setVideoSurfaceView(surface)
            it.setMediaItem(MediaItem.fromUri(uri))
            it.prepare()
            it.playWhenReady = true
        }
    }

    fun start() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        player?.removeListener(this)
        player?.release()
        player = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> controls?.showLoading(false)
            Player.STATE_READY -> controls?.finishLoading()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controls?.updatePlaybackState(isPlaying)
    }
}
