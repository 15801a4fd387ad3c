/*
 * Shows the on-air transmission and the reaction count from the LiveDetailViewModel shared with
 * the host activity. Data binding holds the view model. The two observers below fill the title,
 * the subtitle and the total, each tied to the view's lifecycle.
 */
package br.com.velrerix.presentation.live.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.LiveDetailBinding3
import app.databinding.LiveDetailHomeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The live screen's first tab: the transmission on air (title and subtitle) and the reactions
 * counted so far, read from the activity's LiveDetailViewModel.
 */
class LiveDetailHomeFragment : Fragment() {

    /**
     * sharedViewModel returns the activity's instance, the one built with the channel parameter,
     * so both read the same data.
     */
    private val viewModel: LiveDetailViewModel by sharedViewModel()

    private lateinit var binding: LiveDetailBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailHomeFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getTransmissionLiveData().observe(viewLifecycleOwner) { transmission ->
            binding.titleView.text = transmission?.title ?: viewModel.getChannelLiveData().value?.title
            binding.setSubtitle(transmission?.subtitle ?: viewModel.getChannelLiveData().value?.description)
        }
        viewModel.getReactionsMapLiveData().observe(viewLifecycleOwner) { reactions ->
            binding.setCount(reactions.values.sumOf { it.total })
        }
    }

    companion object {
        fun newInstance(): Fragment = LiveDetailHomeFragment()
    }
}
