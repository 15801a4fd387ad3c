/*
 * Shows the event's schedule as a vertical list of grouped days and follows the same lifecycle as
 * the speakers fragment. The binding is inflated first, then the adapter is built, then the shared
 * view model's state is observed. A successful state with grouped days is handed to the adapter,
 * while an empty one hides the fragment view. Taps on a day post a navigation request back to the
 * view model.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventTimeScheduleBinding
import app.ui.decoration.MarginItemDecoration
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.event.adapters.EventGroupAdapter
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.model.ScheduleDayModel as EventTimeScheduleDayModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailNavigationOptions
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import data.response.Response
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for display event agenda
 */
class EventTimeScheduleFragment : Fragment() {

    /**
     * Activity-scoped through Koin, so the state here is the same LiveData the speakers fragment
     * observes.
     */
    private val viewModel by sharedViewModel<EventDetailViewModel>()

    lateinit var binding: EventTimeScheduleBinding
    /**
     * Null until setupList; results that arrive earlier are ignored by the safe call in
     * handleScheduleResult.
     */
    private var adapter: EventGroupAdapter? = null

    private fun setupList() {
        adapter = EventGroupAdapter(::onSeeMoreInfoClick)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // The qualified this picks the fragment's field; a bare adapter inside apply is the
            // RecyclerView property.
            adapter = this@EventTimeScheduleFragment.adapter
            addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.padding_or_margin_normal).toInt(), false))
        }
    }

    /**
     * Only SUCCESS is handled. Other statuses, data of another type or null groupedDays change
     * nothing on screen.
     */
    private fun handleScheduleResult(response: Response<*>) {
        if (response.status == Status.SUCCESS) {
            val groupedDays = (response.data as? EventDetailModel)?.groupedDays ?: return

            if(groupedDays.isEmpty()) {
                binding.root.hide()
            } else adapter?.bind(groupedDays)
        }
    }

    /**
     * Sends the tapped day with SEE_MORE_SCHEDULE_INFO; the view model decides what navigation
     * follows.
     */
    private fun onSeeMoreInfoClick(day: EventTimeScheduleDayModel) =
        viewModel.postNavigation(EventDetailNavigationOptions.SEE_MORE_SCHEDULE_INFO, day)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting viewLifecycleOwner lets data-bound expressions in the layout follow LiveData
        // only while the view exists.
        binding = EventTimeScheduleBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()

        viewModel.state.observe(viewLifecycleOwner, ::handleScheduleResult)
    }
}
