/*
 * Bridges ExoMedia's VideoControlsCore callbacks to the app's own method names. The four default
 * overrides forward attach, detach, playback state and loading completion, so implementers write
 * only the app-named methods.
 */
package player

import com.devbrackets.android.exomedia.ui.widget.VideoControlsCore
import com.devbrackets.android.exomedia.ui.widget.VideoView

/** The app's video controls: ExoMedia's VideoControlsCore under the names the live player uses. */
interface VideoControls : VideoControlsCore {
    fun isVisible(): Boolean
    fun setDuration(duration: Long)
    fun hideLoading()
    fun attachToVideoView(videoView: VideoView)
    fun detachFromVideoView(videoView: VideoView)
    fun onInteractionChanged(interacting: Boolean)
    fun onPlayingChanged(playing: Boolean)
    fun show()

    /**
     * ExoMedia calls these and each forwards its argument unchanged, so overriding one again would
     * bypass the app-named method.
     */
    override fun onAttachedToView(videoView: VideoView) = attachToVideoView(videoView)
    override fun onDetachedFromView(videoView: VideoView) = detachFromVideoView(videoView)
    override fun updatePlaybackState(isPlaying: Boolean) = onPlayingChanged(isPlaying)
    override fun finishLoading() = hideLoading()
}
