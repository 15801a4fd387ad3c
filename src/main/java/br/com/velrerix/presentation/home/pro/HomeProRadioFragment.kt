/*
 * Binds to RadioPlayerService to control its RadioPlayer from the home's radio strip, while
 * HomeProRadioViewModel holds what the layout shows. The radio list flows from the shared home
 * view model into both the player and the strip's view model. Control taps come back from the view
 * model as actions applied to the player, and the player's status reports flow into the view
 * model. The player reference exists only between the service connection and the unbind, so every
 * use of it goes through a null check.
 */
package br.com.velrerix.presentation.home.pro

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.HomeProRadioBinding
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.RadioPlayer
import br.com.velrerix.presentation.service.RadioPlayerService
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home's radio strip: the selected radio's image and title with previous, play, pause and
 * next. The radios come from the home (HomeProViewModel, shared with the activity); the stream
 * plays through the RadioPlayer of RadioPlayerService (bound here, started on play so that the
 * radio and its notification outlive the screen), whose status drives which buttons show.
 */
class HomeProRadioFragment : Fragment(), MediaPlayerObserver {

    private val viewModel: HomeProRadioViewModel by viewModel()

    private val homeViewModel: HomeProViewModel by sharedViewModel()

    private lateinit var binding: HomeProRadioBinding

    /**
     * Null until the service connects, and null again after a disconnect, a stop or the view's
     * destruction. Actions that arrive while it is null are dropped.
     */
    private var player: RadioPlayer? = null

    private val connection = object : ServiceConnection {
        // A binder of another type, or a service without a player, leaves the strip unattached.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            (binder as? RadioPlayerService.LocalBinder)?.getService()?.radioPlayer?.let(::attach)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            player = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeProRadioBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.radios.observe(viewLifecycleOwner) { radios ->
            player?.radioList = radios.orEmpty()
            viewModel.radios.value = radios.orEmpty()
            // The strip takes the player's selection, or 0 when there is no player yet. Any
            // negative position also shows as 0.
            viewModel.selectedRadioPos.value = player?.selectedRadioPos?.coerceAtLeast(0) ?: 0
        }
        viewModel.actionsData.observe(viewLifecycleOwner) { action -> player?.let { onAction(it, action) } }
        viewModel.hasNext.observe(viewLifecycleOwner) { binding.radioIcon2.isEnabled = it }
        viewModel.hasPrevious.observe(viewLifecycleOwner) { binding.radioIcon3.isEnabled = it }
        bind()
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. Binding alone does not start it,
     * so the service ends once it is unbound unless play has started it.
     */
    private fun bind() =
        requireContext().bindService(Intent(requireContext(), RadioPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)

    private fun attach(radioPlayer: RadioPlayer) {
        radioPlayer.registerObserver(this)
        radioPlayer.radioList = homeViewModel.radios.value.orEmpty()
        // a new service's player (after the notification's close) takes up the strip's radio
        if (radioPlayer.playerStatus == MediaPlayerStatus.FREE && radioPlayer.radioList.isNotEmpty())
            radioPlayer.selectedRadioPos = viewModel.selectedRadioPos.value ?: 0
        player = radioPlayer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed before unbinding, so the destroyed view gets no more status
        // reports.
        player?.removeObserver(this)
        player = null
        requireContext().unbindService(connection)
    }

    /**
     * postValue hands the value to the main thread, whichever thread the player calls from.
     */
    override fun onStatusChange(status: MediaPlayerStatus) {
        // the event may be older than the player's status (PREPARED arrives after the service's play)
        viewModel.mediaPlayerStatus.postValue(player?.playerStatus ?: status)
        // next/back from the notification move the service's player: the strip follows it
        player?.let { viewModel.selectedRadioPos.postValue(it.selectedRadioPos.coerceAtLeast(0)) }
        // The notification's close stops the player and the service, which lives on while bound: the
        // strip lets it go and binds a new one, which sets up its player and notification again.
        if (status == MediaPlayerStatus.STOPPED) view?.post {
            // Runs only if the view exists when the stop arrives, and then later on the main
            // thread, after this callback has returned.
            player?.removeObserver(this)
            player = null
            requireContext().unbindService(connection)
            bind()
        }
    }

    private fun onAction(radioPlayer: RadioPlayer, action: HomeProRadioFragmentActions) {
        when (action) {
            HomeProRadioFragmentActions.NEXT_RADIO -> radioPlayer.nextRadio()
            HomeProRadioFragmentActions.PREVIOUS_RADIO -> radioPlayer.previousRadio()
            // A free player (nothing prepared yet) prepares the selected radio and plays when ready;
            // otherwise play resumes it, or prepares another radio chosen since.
            HomeProRadioFragmentActions.PLAY -> {
                // startService is called before the player call, so the service already counts as
                // started when playback begins.
                requireContext().startService(Intent(requireContext(), RadioPlayerService::class.java))
                if (radioPlayer.playerStatus == MediaPlayerStatus.FREE) radioPlayer.prepareRadio() else radioPlayer.play()
            }
            HomeProRadioFragmentActions.PAUSE -> radioPlayer.pause()
            HomeProRadioFragmentActions.NONE -> Unit
        }
        // The position is read back after the action, so next and previous, which move the
        // player's selection, update the strip. A negative position shows as 0.
        viewModel.selectedRadioPos.value = radioPlayer.selectedRadioPos.coerceAtLeast(0)
    }
}
