/*
 * Drives the live home screen from LiveHomeViewModel. It observes channels, paged transmissions, a
 * home loading state, empty-state and channel-selection signals, and turns each into view changes
 * through binding helpers and the two adapters. setupView runs before the observers are attached,
 * so the first emissions reach lists that are already configured. A channel tap goes to the
 * viewModel, which answers through selectedChannel: a channel with a URL opens LiveDetailActivity,
 * and one without a URL shows a snackbar. A screen view is logged on every resume.
 */
package br.com.velrerix.presentation.live.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import databinding.LiveHomeBinding
import app.livedata.EventObserver
import app.util3.SnackbarHelper
import analytics.AnalyticsTracker
import data.response.Resource
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LiveHomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: LiveHomeBinding
    private val viewModel: LiveHomeViewModel by viewModel()

    /**
     * The adapters are fields, so they outlive the fragment's view and are reattached to the new
     * lists in setupView.
     */
    private val channelsAdapter = LiveChannelAdapter { channel -> viewModel.selectLiveChannel(channel) }
    private val transmissionAdapter = LiveTransmissionAdapter(onRetryClickListener = { viewModel.loadNextTransmissions() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindData()
        bindEvents()
    }

    private fun bindData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not registered twice when a new view is created.
        viewModel.channels.observe(viewLifecycleOwner) { channels -> onChannelsSuccess(channels) }
        viewModel.transmissions.observe(viewLifecycleOwner) { transmissionsState ->
            onTransmissionStateChanged(transmissionsState)
        }
        // Idle leaves the screen unchanged, and the error retry reloads the whole home rather than
        // a single list.
        viewModel.homeState.observe(
            viewLifecycleOwner,
            EventObserver { homeState ->
                when (homeState) {
                    is Resource.Processing -> binding.showLoading()
                    is Resource.Processed -> binding.showContent()
                    is Resource.Error -> binding.showError(homeState.message) { viewModel.reloadHome() }
                    is Resource.Idle -> Unit
                }
            },
        )
    }

    private fun bindEvents() {
        viewModel.selectedChannel.observe(
            viewLifecycleOwner,
            EventObserver { channel ->
                if (channel.url.isNullOrEmpty()) {
                    SnackbarHelper.showMessageWithCallback(
                        requireContext(),
                        binding.root,
                        R.string.live_home_null_channel,
                    )
                } else {
                    LiveDetailActivity.start(requireActivity(), channel)
                }
            },
        )

        // Only true switches the view; false is ignored.
        viewModel.emptyState.observe(
            viewLifecycleOwner,
            EventObserver { emptyState ->
                if (emptyState) binding.showHomeContent()
            },
        )
    }

    /**
     * A Processed state with null data becomes an empty list and therefore shows the empty state.
     */
    private fun onTransmissionStateChanged(liveTransmissionState: Resource<List<LiveTransmissionUI>?>) {
        when (liveTransmissionState) {
            is Resource.Processing -> showTransmissionsLoading()
            is Resource.Processed -> showTransmissions(liveTransmissionState.data.orEmpty())
            is Resource.Error -> showError(liveTransmissionState.message)
            is Resource.Idle -> Unit
        }
    }

    private fun showError(message: String) {
        transmissionAdapter.showError(message)
    }

    private fun showTransmissionsLoading() {
        transmissionAdapter.showLoading()
    }

    private fun showTransmissions(transmissions: List<LiveTransmissionUI>) {
        // An empty result shows the empty state without touching the adapter, so the adapter keeps
        // the rows it already had.
        if (transmissions.isNotEmpty()) {
            transmissionAdapter.updateTransmissions(transmissions)
        } else {
            binding.showEmptyState()
        }
    }

    private fun onChannelsSuccess(channels: List<LiveChannelUI>) {
        if (channels.isNotEmpty()) {
            // For example, three channels go into the channel list, exactly one is shown as a
            // single card wired to the same selection call, and zero hides the channel section.
            if (channels.size > 1) {
                channelsAdapter.addChannels(channels)
            } else {
                binding.setupChannelCard(channels.single()) { channel -> viewModel.selectLiveChannel(channel) }
            }
        } else binding.hideChannels()
    }

    private fun trackScreen() {
        // A new tracker is built on each call and sends screen_view with screen_name live_home.
        // This includes returns from the detail screen.
        val analyticsTracker = AnalyticsTracker()
        analyticsTracker.putString("screen_name", "live_home")

        analyticsTracker.logEvent(requireContext(), "screen_view")
    }

    private fun setupView() {
        binding.setupChannelsList(channelsAdapter)
        // isLoading lets the list hold off further requests while one runs, and onLoadMore checks
        // hasNextPage so scrolling past the last page sends no request.
        binding.setupTransmissionsList(
            transmissionAdapter,
            isLoading = { viewModel.isTransmissionsLoading() },
            onLoadMore = {
                if (viewModel.hasNextPage()) {
                    viewModel.loadNextTransmissions()
                }
            },
        )
    }

    companion object {
        fun newInstance() = LiveHomeFragment().apply {
            // An empty arguments bundle; this fragment reads no arguments.
            arguments = bundleOf()
        }
    }
}
