package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.HomeProRadioBinding
import br.com.velrerix.models.player.MediaPlayerObserver
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.RadioPlayer
import br.com.velrerix.models.player.RadioPlayerImpl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home's radio strip: the selected radio's image and title with previous, play, pause and
 * next. The radios come from the home (HomeProViewModel, shared with the activity); the stream
 * plays through RadioPlayer, whose status drives which buttons show.
 */
class HomeProRadioFragment : Fragment(), MediaPlayerObserver {

    private val viewModel: HomeProRadioViewModel by viewModel()

    private val homeViewModel: HomeProViewModel by sharedViewModel()

    private lateinit var binding: HomeProRadioBinding

    private var player: RadioPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeProRadioBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radioPlayer = RadioPlayerImpl(requireContext().applicationContext)
        radioPlayer.registerObserver(this)
        player = radioPlayer

        homeViewModel.radios.observe(viewLifecycleOwner) { radios ->
            radioPlayer.radioList = radios.orEmpty()
            viewModel.radios.value = radios.orEmpty()
            viewModel.selectedRadioPos.value = radioPlayer.selectedRadioPos.coerceAtLeast(0)
        }
        viewModel.actionsData.observe(viewLifecycleOwner) { action -> onAction(radioPlayer, action) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.removeObserver(this)
        player?.releasePlayer()
        player = null
    }

    override fun onStatusChange(status: MediaPlayerStatus) {
        viewModel.mediaPlayerStatus.postValue(status)
    }

    private fun onAction(radioPlayer: RadioPlayer, action: HomeProRadioFragmentActions) {
        when (action) {
            HomeProRadioFragmentActions.NEXT_RADIO -> radioPlayer.nextRadio()
            HomeProRadioFragmentActions.PREVIOUS_RADIO -> radioPlayer.previousRadio()
            // A radio not yet prepared (first play, or another one chosen) is prepared and plays
            // when ready; the prepared one just resumes.
            HomeProRadioFragmentActions.PLAY ->
                if (radioPlayer.preparedMedia != radioPlayer.selectedRadio) radioPlayer.prepareRadio() else radioPlayer.play()
            HomeProRadioFragmentActions.PAUSE -> radioPlayer.pause()
            HomeProRadioFragmentActions.NONE -> Unit
        }
        viewModel.selectedRadioPos.value = radioPlayer.selectedRadioPos.coerceAtLeast(0)
    }
}
