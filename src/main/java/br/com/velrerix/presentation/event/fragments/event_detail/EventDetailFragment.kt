/*
 * Main event detail screen. It observes the shared detail state and binds the model, and it fills
 * the small group tags and the banner from the loaded event. Clicks and the share menu item only
 * call methods on the view model. The share result comes back through shareState: success opens a
 * share using the event description, and error shows a snackbar.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.EventDetailFragmentBinding
import app.util3.SnackbarHelper
import event.model.Event
import share.ShareContent
import share.ShareHelper
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventDetailFragment : Fragment() {

    private lateinit var binding: EventDetailFragmentBinding

    private val viewModel: EventDetailViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the share action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_event_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled here. Every other item goes to the default handling.
        if (item.itemId == R.id.action_share) {
            viewModel.share()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventDetailFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) {
            if (it.status == br.com.velrerix.presentation.model.Status.SUCCESS) {
                (it.data as? EventDetailModel)?.let { detailModel ->

                    binding.model = detailModel

                    // The tag component is filled from the event entity each time a successful
                    // state arrives.
                    setupSmallGroups(detailModel.entity)

                    // A null detailItems hides the banner. When banners exist but customColor is
                    // null, the background falls back to color 0.
                    detailModel.detailItems?.let { banners ->
                        binding.bannerView.setBackgroundColor(detailModel.customColor?.color ?: 0)
                        binding.bannerView.setBanners(banners)
                    } ?: kotlin.run {
                        binding.bannerView.hide()
                    }
                }
            }
        }

        // These three click targets map to map, calendar and site actions in that order:
        // tagsLayoutUnused, buttonsLayout, tagsLayout.
        binding.tagsLayoutUnused.setOnClickListener {
            viewModel.openMap()
        }

        binding.buttonsLayout.setOnClickListener {
            viewModel.addToCalendar()
        }

        binding.tagsLayout.setOnClickListener {
            viewModel.openEventSite()
        }

        observeEvent()
    }

    private fun observeEvent() {
        viewModel.shareState.observe(viewLifecycleOwner) { response ->
            if (response.status == Status.SUCCESS) {
                // A SUCCESS share response must carry a ShareContent. The hard cast throws if data
                // is null or has another type.
                val shareHelper = ShareHelper(requireContext(), response.data as ShareContent)
                // The text comes from the current detail state rather than from the share
                // response, and it falls back to an empty string when no detail model is loaded.
                shareHelper.shareEvent((viewModel.state.value?.data as? EventDetailModel)?.description ?: "")
            } else if (response.status == Status.ERROR) {
                // Statuses other than SUCCESS and ERROR cause no action here.
                SnackbarHelper.showMessageWithCallback(
                    requireContext(),
                    binding.root,
                    R.string.share_error
                )
            }
        }
    }

    private fun setupSmallGroups(event: Event) {
        // A null or empty list hides the component. The let below repeats the null check because
        // smallGroups cannot be smart cast.
        if (event.smallGroups.isNullOrEmpty()) {
            binding.tagComponent.hide()
        } else {
            event.smallGroups?.let {
                binding.tagComponent.setup(it, null, null, false)
            }
        }
    }
}
