// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget.VideoControlsCore
// (com.devbrackets.android:exomedia is not served by Maven Central): what a VideoView tells its controls.
package com.devbrackets.android.exomedia.ui.widget

interface VideoControlsCore {
    fun onAttachedToView(videoView: VideoView)
    fun onDetachedFromView(videoView: VideoView)
    fun updatePlaybackState(isPlaying: Boolean)
    fun showLoading(initialLoad: Boolean)
    fun finishLoading()
}
