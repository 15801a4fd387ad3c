/*
 * Draws an overlay over a VideoView for a live stream: a play/pause button, a full-screen toggle,
 * three buttons that open other screens, a title and a loading spinner. The host attaches it with
 * attachToVideoView. Player callbacks such as onPlayingChanged, showLoading, hideLoading and
 * onInteractionChanged then decide when the overlay shows and when it hides. controlsVisible,
 * isLoading and hideDelayMs are shared by these paths, and one Handler queue holds the delayed
 * hides. show and hideControls clear that queue. Clicks are passed on to the goFullScreen and
 * goToFragment lambdas.
 */
package br.com.velrerix.presentation.live.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.LiveDetailVideoControlsBinding
import app.util3.DrawableLoader
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R
import com.devbrackets.android.exomedia.ui.widget.VideoView
import animation.FadeAnimation
import animation.SlideAnimation
import player.VideoControls

@SuppressLint("ViewConstructor")
class LiveVideoControls(
    context: Context,
    attributes: AttributeSet?,
    val goFullScreen: () -> Unit,
    val goToFragment: (LiveDetailViewModel.LiveScreen) -> Unit,
    val viewModel: LiveDetailViewModel,
    val lifecycleOwner: LifecycleOwner,
) : RelativeLayout(context, attributes), VideoControls {
    /**
     * The drawables are built on first use; the first ones load during init through
     * updateFullScreenIcon and attachToVideoView.
     */
    private val playDrawable by lazy { DrawableLoader.load(context, R.drawable.ic_play, R.color.white) }
    private val pauseDrawable by lazy { DrawableLoader.load(context, R.drawable.ic_pause, R.color.white) }
    private val fullScreenOpenDrawable by lazy { DrawableLoader.load(context, R.drawable.ic_fullscreen_24px, R.color.white) }
    private val fullScreenExitDrawable by lazy { DrawableLoader.load(context, R.drawable.ic_fullscreen_exit_24px, R.color.white) }

    /**
     * This is reused by onPlayingChanged and onInteractionChanged, so a negative value passed to
     * scheduleHide turns off later auto-hides.
     */
    private var hideDelayMs = DEFAULT_HIDE_DELAY_MS
    private val animationDurationMs = DEFAULT_ANIMATION_DURATION_MS
    /**
     * Starts as true, so the first show() returns early in setControlsVisible without animating.
     */
    private var controlsVisible = true
    private var autoHideEnabled = true
    private var animateTitle = true
    private val handler = Handler()

    private val binding = LiveDetailVideoControlsBinding.inflate(LayoutInflater.from(context), this, true)
    var videoView: VideoView? = null
    private var isLoading = false

    init {
        initClickListeners()

        // Below API 21 (Lollipop), the spinner is tinted white with a colour filter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.exomediaControlsVideoLoading.indeterminateDrawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        }

        // Starts in the windowed state: the interactive buttons are hidden and the
        // enter-full-screen icon is shown.
        updateFullScreenIcon(false)

        binding.viewModel = viewModel
        binding.videoControls = this
        binding.executePendingBindings()
        // Lets observable data in the binding follow the owner's lifecycle.
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Reports the tracked overlay state, not the View's own visibility.
     */
    override fun isVisible(): Boolean {
        return controlsVisible
    }

    override fun setDuration(duration: Long) {
    }

    override fun hideLoading() {
        // Does nothing unless showLoading ran first, so repeated calls don't re-show the views
        // twice.
        if (!isLoading) return

        isLoading = false
        binding.exomediaControlsVideoLoading.hide()
        binding.exomediaControlsInteractiveContainer.show()
        binding.exomediaControlsPlayPauseBtn.show()
        binding.exomediaControlsTextContainer.show()
        binding.exomediaControlsOverlay.show()
        binding.exomediaControlsPlayPauseBtn.isEnabled = true
        // Syncs the icon, then either schedules a hide (playing) or shows the controls (paused). A
        // null videoView counts as paused.
        onPlayingChanged(videoView?.isPlaying ?: false)
    }

    /**
     * Shows a loading indicator and either hides the interactive controls or only disables the play/pause button
     */
    override fun showLoading(hideInteractive: Boolean) {
        // A second call while loading is ignored, so hideInteractive only takes effect on the
        // first call.
        if (isLoading) return

        isLoading = true
        binding.exomediaControlsVideoLoading.visibility = View.VISIBLE

        if (hideInteractive) {
            binding.exomediaControlsInteractiveContainer.visibility = View.GONE
            binding.exomediaControlsPlayPauseBtn.visibility = View.GONE
            binding.exomediaControlsOverlay.visibility = View.GONE
        } else {
            binding.exomediaControlsPlayPauseBtn.isEnabled = false
        }

        show()
    }

    override fun attachToVideoView(videoView: VideoView) {
        // Adds itself as a child of the video view. The stored reference is what togglePlayPause
        // and hideLoading use.
        videoView.addView(this)
        this.videoView = videoView
        updatePlayPauseIcon(videoView.isPlaying)
        super.onAttachedToWindow()
    }

    override fun detachFromVideoView(videoView: VideoView) {
        videoView.removeView(this)
        super.onDetachedFromWindow()
    }

    override fun onInteractionChanged(interacting: Boolean) {
        if (interacting) {
            // While the user is interacting, the hide is delayed by hideDelayMs (2500 ms by
            // default). When interaction ends, the controls hide at once, unless loading or
            // auto-hide blocks it.
            scheduleHide(hideDelayMs)
        } else {
            hideControls()
        }
    }

    override fun onPlayingChanged(playing: Boolean) {
        updatePlayPauseIcon(playing)
        if (playing) {
            scheduleHide(hideDelayMs)
        } else {
            show()
        }
    }

    override fun show() {
        // Cancels any pending delayed hide, so a show can't be undone by a hide that was queued
        // earlier.
        handler.removeCallbacksAndMessages(null)
        clearAnimation()
        setControlsVisible(true)
    }

    /**
     * Initialize click listeners for controls
     */
    fun initClickListeners() {
        binding.exomediaControlsPlayPauseBtn.setOnClickListener { togglePlayPause() }
        binding.fullScreenButton.setOnClickListener {
            goFullScreen()
        }
        binding.acceptJesusButton.setOnClickListener {
            goToFragment(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS)
        }
        binding.donationButton.setOnClickListener {
            goToFragment(LiveDetailViewModel.LiveScreen.DONATION)
        }
        binding.askForPrayerButton.setOnClickListener {
            goToFragment(LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER)
        }
    }

    /**
     * Toggle between play and pause states, depending on current state; returns false when no video view is attached
     */
    fun togglePlayPause(): Boolean {
        videoView?.let {
            if (it.isPlaying) it.pause() else it.start()
            return true
        } ?: return false
    }

    /**
     * Update the current play/pause button icon depending on the current playing status
     *
     * @param playing The current video playback state [true] if playing, else [false]
     */
    fun updatePlayPauseIcon(playing: Boolean) {
        binding.exomediaControlsPlayPauseBtn.setImageDrawable(if (playing) pauseDrawable else playDrawable)
    }

    /**
     * Updates the current fullScreen icon depending on the current fullScreen status and shows the interactive buttons only in full screen
     */
    fun updateFullScreenIcon(fullScreen: Boolean) {
        if (fullScreen) {
            binding.exomediaControlsInteractiveButtons.show()
            binding.fullScreenButton.setImageDrawable(fullScreenExitDrawable)
        } else {
            binding.exomediaControlsInteractiveButtons.hide()
            binding.fullScreenButton.setImageDrawable(fullScreenOpenDrawable)
        }
    }

    fun setControlsVisible(visible: Boolean) {
        // Same-state calls return here, so running animations aren't restarted and
        // onVisibilityChanged only fires on a real change.
        if (controlsVisible == visible) return

        if (visible) {
            binding.exomediaControlsOverlay.show()
        } else {
            binding.exomediaControlsOverlay.hide()
        }

        // animateTitle is never set to false, so in practice the title only slides when it has
        // text.
        if (!animateTitle || !isTitleEmpty()) {
            binding.exomediaControlsTextContainer.startAnimation(SlideAnimation(binding.exomediaControlsTextContainer, visible, animationDurationMs))
        }

        // While loading, the interactive container and play/pause button are left as showLoading
        // set them. hideLoading restores them.
        if (!isLoading) {
            binding.exomediaControlsInteractiveContainer.startAnimation(FadeAnimation(binding.exomediaControlsInteractiveContainer, visible, animationDurationMs))
            binding.exomediaControlsPlayPauseBtn.startAnimation(FadeAnimation(binding.exomediaControlsPlayPauseBtn, visible, animationDurationMs))
        }

        // The flag is updated after the animations start. The Fade and Slide animations get the
        // target visible value directly.
        controlsVisible = visible
        onVisibilityChanged()
    }

    /**
     * Handles the action to hide the control layout views
     */
    fun hideControls() {
        // Hiding is refused while loading, so the spinner and overlay stay on screen.
        if (!autoHideEnabled || isLoading) {
            return
        }

        handler.removeCallbacksAndMessages(null)
        clearAnimation()
        setControlsVisible(false)
    }

    fun scheduleHide(delayMs: Long) {
        hideDelayMs = delayMs
        // The delay is stored before this check, so even a rejected call changes the delay used
        // later.
        if (delayMs < 0 || !autoHideEnabled || isLoading) {
            return
        }

        // Earlier posted hides are not removed here, so several may be queued. The first one to
        // run hides the controls, and the rest return early in setControlsVisible.
        handler.postDelayed({ hideControls() }, delayMs)
    }

    fun isTitleEmpty(): Boolean {
        return binding.titleText.text.isNullOrEmpty()
    }

    // Called after the controls' visibility changed; nothing to do here
    fun onVisibilityChanged() {

    }

    fun setTitle(text: String) {
        binding.titleText.text = text
    }

    companion object {
        /**
         * The controls hide 2.5 s after playback starts or an interaction begins. The fade and
         * slide animations last 300 ms.
         */
        private const val DEFAULT_HIDE_DELAY_MS = 2_500L
        private const val DEFAULT_ANIMATION_DURATION_MS = 300L
    }
}
