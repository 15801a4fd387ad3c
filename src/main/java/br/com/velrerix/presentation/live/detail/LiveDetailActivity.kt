/*
 * Plays one live channel passed in the intent and hosts the screens a member can open below it.
 * The channel extra feeds both the title and the Koin-built LiveDetailViewModel, which drives the
 * rest. The view model emits screen events that swap the fragment in viewContainerContent. It also
 * emits reaction work requests, whose WorkManager state is fed back to it, and publishes share
 * results that become a send chooser. The player is built in onStart and released in onStop, so
 * every return to the screen starts the stream afresh. Full-screen mode only re-lays out views
 * already in the hierarchy.
 */
package br.com.velrerix.presentation.live.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.databinding.LiveDetailBinding
import app.util3.ToastHelper
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.activity.YoutubeActivity
import br.com.velrerix.presentation.live.ChannelType
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.xmission.R
import com.devbrackets.android.exomedia.ui.widget.VideoView
import data.response.Response
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The live player: the channel's stream on top (a VideoView with LiveVideoControls), the reactions bar, the screen buttons and the
 * screen fragment (home, donation, accept Jesus, prayer request) below. Reaction batches go out
 * through LiveDetailSendReactionWorker; its result is handed back to the view model.
 */
class LiveDetailActivity : BaseActivity(), LiveDetailCallback {

    /**
     * Null when the activity was started without the extra, though start always supplies it; every
     * use below tolerates null.
     */
    private val channel: LiveChannelUI? by lazy { intent.getParcelableExtra<LiveChannelUI>(EXTRA_CHANNEL) }

    /**
     * The possibly null channel is the parameter Koin passes when it builds LiveDetailViewModel.
     */
    private val viewModel: LiveDetailViewModel by viewModel { parametersOf(channel) }

    private lateinit var binding: LiveDetailBinding

    /**
     * Non-null only from startPlayer until onStop, and only for a stream channel; for YouTube it
     * stays null.
     */
    private var videoView: VideoView? = null

    /**
     * Kept so toggleFullScreen can switch the icon on the controls of the current player.
     */
    private var controls: LiveVideoControls? = null

    /**
     * Starts false, so the first toggle enters full screen.
     */
    private var fullScreen = false

    /**
     * Set once the YouTube player has been launched and never cleared, so coming back from it does
     * not launch it again.
     */
    private var youtubeOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.live_detail_activity)
        binding.lifecycleOwner = this
        setupToolbar(requireViewById(R.id.toolbar))
        binding.setLiveDetailViewModel(viewModel)
        // Without a channel the generic live title is shown.
        title = channel?.title ?: getString(R.string.live_home_title)

        // Screen events are handled once, so an event replayed after rotation does not replace the
        // fragment a second time.
        viewModel.getScreenLiveData().observe(this) { event ->
            event.getContentIfNotHandled()?.let { screen -> showScreen(screen) }
        }
        // Each work request gets its own WorkInfo observer tied to this activity, so the result of
        // every batch reaches onReactionWorkChanged.
        viewModel.getWorkLiveDataFlow().observe(this) { request ->
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(request.id).observe(this) { info ->
                onReactionWorkChanged(info)
            }
        }
        viewModel.shareState.observe(this, ::onShareStateChanged)
        // The screen fragment survives recreation in the fragment manager, so only a fresh start adds
        // the first one.
        if (savedInstanceState == null) showScreen(LiveDetailViewModel.LiveScreen.HOME)
    }

    override fun onStart() {
        super.onStart()
        startPlayer()
    }

    override fun onStop() {
        super.onStop()
        // Taps not yet sent would be lost with the activity, so they leave at once.
        viewModel.sendReactionsInstantly()
        // The next onStart builds a fresh VideoView, since startPlayer always creates a new one.
        videoView?.release()
        videoView = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share item exists only when the channel explicitly allows it; a missing channel or
        // flag adds no item.
        if (channel?.shareEnabled == true) {
            menu.add(Menu.NONE, R.id.live_detail_menu_share, Menu.NONE, R.string.live_detail_share)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.live_detail_menu_share) {
            // The result arrives later through shareState in onShareStateChanged, not here.
            viewModel.share()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back on another screen returns to the home screen first.
        if (!viewModel.returnToHome()) super.onBackPressed()
    }

    /** A screen fragment has finished (form sent or closed): back to the home screen. */
    override fun onAction() {
        viewModel.returnToHome()
    }

    private fun showScreen(screen: LiveDetailViewModel.LiveScreen) {
        // The conversion form names the transmission by its resource uri, built from its id.
        val resourceUri = viewModel.getTransmissionLiveData().value?.let { "$TRANSMISSION_RESOURCE_PATH${it.id}/" }.orEmpty()
        // replace drops the previous screen, so the container holds one screen fragment at a time;
        // for example, transmission id 42 gives /api/v2/live/transmission/42/, and before any
        // transmission is known the uri is empty.
        supportFragmentManager.beginTransaction()
            .replace(R.id.viewContainerContent, LiveScreenFragments.createFragment(screen, resourceUri))
            .commit()
    }

    private fun onReactionWorkChanged(info: WorkInfo?) {
        // A null info has a null state and is ignored, like ENQUEUED, BLOCKED or RUNNING; only
        // final states act.
        when (info?.state) {
            // The worker's output, totals and any new transmission, goes to the view model as it
            // came.
            WorkInfo.State.SUCCEEDED -> viewModel.handleReactionsData(info.outputData)
            // A failed or cancelled batch brings no totals; the view model is only told to
            // unlockReactions.
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> viewModel.unlockReactions()
            else -> Unit
        }
    }

    private fun onShareStateChanged(response: Response<share.ShareContent>) {
        when (response.status) {
            Status.SUCCESS -> {
                val content = response.data
                // Server values win over the channel's own, and nulls are dropped: a name and a
                // URL give two lines, a missing URL leaves only the name, and both missing give
                // empty text.
                val text = listOfNotNull(content?.contentName ?: channel?.title, content?.shareUrl ?: channel?.shareUrl)
                    .joinToString("\n")
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, getString(R.string.live_detail_share)))
            }
            Status.ERROR -> ToastHelper.show(this, R.string.live_detail_share_error)
            else -> Unit
        }
    }

    /**
     * A stream channel plays in the frame above the tabs; a YouTube channel opens the YouTube
     * player, as ExoPlayer cannot read a YouTube page.
     */
    private fun startPlayer() {
        // Without a URL nothing is started.
        val url = channel?.url ?: return
        if (channel?.type == ChannelType.YOUTUBE) {
            // videoView is always null for YouTube, so only youtubeOpened stops a second launch on
            // each onStart.
            if (videoView == null && !youtubeOpened) {
                youtubeOpened = true
                YoutubeActivity.start(this, url)
            }
            return
        }
        val frame = findViewById<FrameLayout>(R.id.viewPlayer) ?: return
        val video = VideoView(this)
        // Clears any view left from an earlier start before adding the new full-size one.
        frame.removeAllViews()
        frame.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The controls receive the full-screen toggle, the view model's setScreen and the view
        // model, and show the channel title, empty when absent.
        controls = LiveVideoControls(this, null, ::toggleFullScreen, viewModel::setScreen, viewModel, this)
            .also { it.setTitle(channel?.title.orEmpty()); video.setControls(it) }
        video.setVideoURI(Uri.parse(url))
        videoView = video
    }

    /** Full screen: the player fills the screen (the controls then carry the screen buttons). */
    private fun toggleFullScreen() {
        fullScreen = !fullScreen
        val frame = requireViewById<View>(R.id.viewPlayer)
        (binding.root as ViewGroup).children.filter { it !== frame }.forEach { it.isVisible = !fullScreen }
        frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Dropping the 16:9 ratio and pinning the bottom to the parent lets the frame take the
            // full height; leaving restores both constraints.
            dimensionRatio = if (fullScreen) null else "16:9"
            bottomToBottom = if (fullScreen) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        }
        if (fullScreen) supportActionBar?.hide() else supportActionBar?.show()
        // The icon follows the new state.
        controls?.updateFullScreenIcon(fullScreen)
    }

    companion object {
        /**
         * Key under which start stores the parcelable channel that the channel property reads
         * back.
         */
        private const val EXTRA_CHANNEL = "br.com.velrerix.live_detail_channel"
        /**
         * Prefix of the resource uri built in showScreen.
         */
        private const val TRANSMISSION_RESOURCE_PATH = "/api/v2/live/transmission/"

        fun start(activity: Activity, channel: LiveChannelUI) {
            activity.startActivity(Intent(activity, LiveDetailActivity::class.java).putExtra(EXTRA_CHANNEL, channel))
        }
    }
}
