/*
 * Binds to MediaPlayerServiceImpl to reach its IMusicPlayer and drives that player from the view
 * model. View model actions become player calls in run. Player status changes come back through
 * onStatusChange, which posts to the main thread, stores the status in the view model, and starts
 * or stops a loop that refreshes the seek bar. The player may hold another item's media, so every
 * command except PLAY checks currentPlayer, which returns the player only while this item's media
 * is prepared. Playback can't start until the access token has been set on the audio media, and
 * commands sent before binding are dropped.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dallatix.Dallatix
import app.databinding.DallatixDetailAudioFragmentBinding
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.models.player.IMusicPlayer
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.MusicPlayerImpl
import br.com.velrerix.presentation.service.MediaPlayerServiceImpl
import data.response.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sermon's audio player: play/pause, rewind and forward by ten seconds and the position bar,
 * driving the app's player service. The stream is opened with the audio token; a sermon heard
 * before starts where its saved audio progress left it. [compact] leaves only the play button,
 * [showHeader] false hides the position bar with its times, and inside the detail's pager
 * ([inPager]) the audio waits for a tap instead of starting by itself.
 */
class DallatixDetailAudioFragment(
    private val dallatix: Dallatix,
    private val listener: DallatixDetailAudioListener,
    private val showHeader: Boolean = true,
    private val compact: Boolean = false,
    private val inPager: Boolean = false,
) : Fragment(), MediaPlayerObserver {

    private val viewModel: DallatixDetailAudioViewModel by viewModel { parametersOf(dallatix) }

    private var binding: DallatixDetailAudioFragmentBinding? = null
    /**
     * Set while the service is bound; the player may hold another item's media, as
     * onServiceConnected checks.
     */
    private var musicPlayer: IMusicPlayer? = null
    /**
     * Holds bindService's result, so onDestroyView unbinds only after a successful bind.
     */
    private var bound = false
    /**
     * Set once the saved position has been applied for the current load. PLAY clears it when it
     * prepares again, so a fresh load resumes at the saved percent once more.
     */
    private var resumed = false
    /**
     * True while the thumb is held, so showProgress leaves the bar and the position text to the
     * user.
     */
    private var userSeeking = false
    /**
     * A main-looper handler: status events are moved onto it, and the progress loop runs on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Refreshes the bar and reposts itself every UPDATE_PROGRESS_INTERVAL until it is removed.
     * Callers remove it before posting, so only one loop runs.
     */
    private val progressTick = object : Runnable {
        override fun run() {
            showProgress()
            handler.postDelayed(this, MusicPlayerImpl.UPDATE_PROGRESS_INTERVAL)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type, or a service without a player, leaves this fragment
            // without a player.
            val player = (service as? MediaPlayerServiceImpl.LocalBinder)?.getService()?.getMusicPlayer() ?: return
            musicPlayer = player
            player.registerObserver(this@DallatixDetailAudioFragment)
            // Another sermon's audio (or none) leaves this player free to prepare its own.
            val status = if (player.preparedMedia == viewModel.audioMedia.toMedia()) player.playerStatus else MediaPlayerStatus.FREE
            viewModel.mediaPlayerStatus.value = status
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicPlayer = null
        }
    }

    /** The player of the service, once bound: its duration and progress are the audio's, in ms. */
    fun getMediaPlayer(): IMusicPlayer? = musicPlayer

    /** Another medium (the video) took over: this audio stops counting as playing. */
    fun clearViewModelState() {
        // Pauses only when playing. With auto play off, a token that arrives later no longer
        // starts playback (see the token collector).
        if (viewModel.isPlaying.value == true) viewModel.pause()
        viewModel.autoPlayEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixDetailAudioFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run before the token load below, or a token that arrives at once could start
        // playback inside the pager.
        if (inPager) viewModel.autoPlayEnabled = false
        binding.rewindButton.visibility = if (compact) View.GONE else View.VISIBLE
        binding.forwardButton.visibility = if (compact) View.GONE else View.VISIBLE
        // The header views show only when showHeader is set and the layout is not compact, so
        // compact wins over showHeader.
        val header = if (showHeader && !compact) View.VISIBLE else View.GONE
        binding.seekBar.visibility = header
        binding.positionText.visibility = header
        binding.durationText.visibility = header

        binding.playButton.setOnClickListener {
            // A tap plays through playWithoutAutoPlay; the token collector uses play.
            if (viewModel.isPlaying.value == true) viewModel.pause() else viewModel.playWithoutAutoPlay()
        }
        binding.rewindButton.setOnClickListener { viewModel.rewind() }
        binding.forwardButton.setOnClickListener { viewModel.forward() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, only the text follows the thumb; the player seeks once, on
                // release.
                if (fromUser) this@DallatixDetailAudioFragment.binding?.positionText?.text = format(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userSeeking = false
                // The seek is skipped when the player holds another item's media.
                currentPlayer()?.seekTo(seekBar.progress)
            }
        })

        viewModel.isPlaying.observe(viewLifecycleOwner) { playing ->
            binding.playButton.setImageResource(
                if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
            )
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.actions.observe(viewLifecycleOwner) { command -> run(command.action) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Processed states act; the token must be on the media before play prepares it.
            viewModel.accessTokenStateFlow.collect { state ->
                if (state is Resource.Processed) {
                    viewModel.audioMedia.setToken(state.data)
                    if (viewModel.autoPlayEnabled) viewModel.play()
                }
            }
        }
        viewModel.loadSoundCloudAccessToken()

        val context = requireContext().applicationContext
        // Bound through the application context, the same one onDestroyView unbinds with; the
        // result is kept so that a failed bind is never unbound.
        bound = context.bindService(Intent(context, MediaPlayerServiceImpl::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /** The player, when it holds this sermon's audio. */
    private fun currentPlayer(): IMusicPlayer? =
        musicPlayer?.takeIf { it.preparedMedia == viewModel.audioMedia.toMedia() }

    private fun run(action: DallatixDetailAudioAction) {
        // Before the service connects there is no player, and the command is dropped.
        val player = musicPlayer ?: return
        when (action) {
            DallatixDetailAudioAction.PLAY -> {
                // A player left FREE by an error or a release loads this sermon again.
                if (currentPlayer() != null && player.playerStatus != MediaPlayerStatus.FREE) {
                    // Same media and not FREE: a plain resume keeps the current position.
                    player.play()
                } else {
                    // Cleared so the saved percent is applied again once the fresh load starts
                    // playing.
                    resumed = false
                    // The service keeps playing in the background, so it is started, not only bound.
                    requireContext().applicationContext.startService(Intent(requireContext(), MediaPlayerServiceImpl::class.java))
                    player.prepare(viewModel.audioMedia.toMedia(), true)
                }
            }
            DallatixDetailAudioAction.PAUSE -> currentPlayer()?.pause()
            DallatixDetailAudioAction.FORWARD -> currentPlayer()?.let {
                // Clamped to the duration: with progress 55000 and duration 60000, any step beyond
                // 5000 lands on 60000.
                it.seekTo((it.progress + MusicPlayerImpl.FORWARD_REWIND_TIME).coerceAtMost(it.duration))
            }
            DallatixDetailAudioAction.REWIND -> currentPlayer()?.let {
                // Clamped at 0, so a rewind near the start seeks to the beginning.
                it.seekTo((it.progress - MusicPlayerImpl.FORWARD_REWIND_TIME).coerceAtLeast(0))
            }
        }
    }

    override fun onStatusChange(status: MediaPlayerStatus) {
        // The player may report from a background thread; the other sermon's changes are not ours.
        handler.post {
            val player = musicPlayer ?: return@post
            // A FREE status still passes for another item's media, so this screen learns the
            // player is free to prepare its own.
            if (player.preparedMedia != viewModel.audioMedia.toMedia() && status != MediaPlayerStatus.FREE) return@post
            // the event may be older than the player's status (PREPARED arrives after prepare's play)
            val current = player.playerStatus
            viewModel.mediaPlayerStatus.value = current
            when (current) {
                MediaPlayerStatus.PLAYING -> {
                    // Applied on the first PLAYING after a load, once the duration is known;
                    // removing the loop before posting keeps a single loop running.
                    resumeSavedPosition(player)
                    handler.removeCallbacks(progressTick)
                    handler.post(progressTick)
                }
                MediaPlayerStatus.ENDED -> {
                    handler.removeCallbacks(progressTick)
                    // One last refresh shows the final position before listener.onFinished.
                    showProgress()
                    listener.onFinished()
                }
                else -> handler.removeCallbacks(progressTick)
            }
        }
    }

    /** A sermon heard in part before starts again at its saved percent, once its length is known. */
    private fun resumeSavedPosition(player: IMusicPlayer) {
        if (resumed) return
        resumed = true
        // Without AUDIO play media or a percent, playback keeps its start position.
        val percent = viewModel.audioMedia.getPlayMedia(DallatixPlayMedia.AUDIO)?.percent ?: return
        // For example, a duration of 600000 ms at 25.0 percent seeks to 150000 ms; a percent of 0
        // or 100, or an unknown duration, leaves the position as it is.
        if (percent > 0.0 && percent < 100.0 && player.duration > 0) {
            player.seekTo((player.duration * percent / 100.0).toInt())
        }
    }

    private fun showProgress() {
        val binding = binding ?: return
        val player = currentPlayer() ?: return
        // A negative duration is shown as 0 and sets the bar's max to 0.
        val duration = player.duration.coerceAtLeast(0)
        binding.seekBar.max = duration
        if (!userSeeking) {
            binding.seekBar.progress = player.progress
            binding.positionText.text = format(player.progress)
        }
        binding.durationText.text = format(duration)
    }

    private fun format(millis: Int): String {
        // For example, 125000 ms is 125 s and shows as "02:05"; 3725000 ms is 3725 s and shows as
        // "1:02:05"; negative values show as "00:00".
        val seconds = millis.coerceAtLeast(0) / 1000
        return if (seconds >= 3600) {
            String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    override fun onDestroyView() {
        // Stops the loop and the events before unbinding. musicPlayer is cleared so that status
        // events already posted to the handler return early.
        handler.removeCallbacks(progressTick)
        musicPlayer?.removeObserver(this)
        if (bound) requireContext().applicationContext.unbindService(connection)
        bound = false
        musicPlayer = null
        binding = null
        super.onDestroyView()
    }
}
