/*
 * Shows upcoming events grouped by month in a scrolling list, with a dropdown of month labels that
 * jumps to the matching row. Data and paging live in EventCalendarViewModel, which is shared with
 * the activity, so the fragment keeps its data across recreation and fetches only on first
 * creation. Taps on rows go to the view model, which answers through its navigation stream, and
 * the fragment opens the detail screen only when that stream carries an Event. A flag passed to
 * newInstance decides whether the toolbar is shown.
 */
package br.com.velrerix.presentation.event.fragments.event_calendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventCalendarFragmentBinding
import app.paging.hasNextPage
import br.com.velrerix.presentation.event.adapters.MonthlyEventsAdapter
import br.com.velrerix.presentation.event.model.EventMonthModel
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarNavigationOptions
import br.com.velrerix.xmission.R
import event.model.Event
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The events calendar: one row per month from the current month on, each with that month's
 * events; the month field scrolls to a month's row and the end of the list asks for the next page.
 */
class EventCalendarFragment : Fragment() {
    /**
     * Scoped to the activity, so the calendar state outlives this fragment's view and other
     * fragments of the activity see the same instance.
     */
    private val viewModel: EventCalendarViewModel by sharedViewModel()
    private lateinit var binding: EventCalendarFragmentBinding
    private lateinit var monthsAdapter: MonthlyEventsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_calendar_fragment, container, false)
        // Ties the binding's LiveData observation to the view's lifecycle, so it stops when the
        // view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was built without arguments; newInstance always supplies the
        // flag.
        setupToolbar(requireArguments().getBoolean(ARG_SHOW_TOOLBAR))
        setupList()
        setupMonthField()
        binding.setViewModel(viewModel)
        // An extra that is not an Event is ignored, and any other option does nothing here.
        viewModel.navigation.observe(viewLifecycleOwner) { request ->
            if (request.option == EventCalendarNavigationOptions.EVENT_DETAIL) {
                (request.extra as? Event)?.let { openEvent(it) }
            }
        }
        // Fetch only on first creation; after recreation the shared view model still holds what it
        // loaded.
        if (savedInstanceState == null) viewModel.fetchData()
    }

    private fun setupToolbar(show: Boolean) {
        // When the flag is false the included toolbar is hidden and the activity's action bar is
        // left as it is.
        binding.toolbar.root.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.title = getString(R.string.event_calendar_toolbar_title)
        // The up arrow acts like the system back.
        binding.toolbar.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    private fun setupList() {
        // Row taps are forwarded to the view model; whether an event opens depends on what
        // navigation then carries.
        monthsAdapter = MonthlyEventsAdapter(requireContext()) { viewModel.onEventItemClick(it) }
        monthsAdapter.setMonthOffset(viewModel.month)
        val list = binding.recyclerView.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = monthsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count; canScrollVertically(1) being false means the last
                // row is reached, and hasNextPage stops requests once the paging info has no
                // further page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && viewModel.pageInfo.hasNextPage) {
                    viewModel.loadMore()
                }
            }
        })
    }

    /** The field offers the months of the rows, from the current month through next December. */
    private fun setupMonthField() {
        // Calendar.MONTH is zero-based, so with October (9) the range is 0 until 15: i=0..2 give
        // months 9, 10 and 11 of this year, and i=3..14 give 0..11 of next year, since (9+3)/12
        // adds one to the year.
        val now = Calendar.getInstance()
        val first = now.get(Calendar.MONTH)
        val year = now.get(Calendar.YEAR)
        val labels = (0 until 24 - first).map { i ->
            EventMonthModel((first + i) % 12, year + (first + i) / 12, mutableListOf()).label
        }
        val field = binding.monthAutoCompleteTextView
        field.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels))
        // Passing false sets the text without filtering the adapter, so the dropdown keeps every
        // month and does not pop open.
        field.setText(labels.first(), false)
        // The label's position is used directly as the row position, which holds because rows run
        // one per month from the current month, as the labels do.
        field.setOnItemClickListener { _, _, position, _ ->
            (binding.recyclerView.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
    }

    /** Opens the event's detail through the detail screen's own link (?id=N). */
    private fun openEvent(event: Event) {
        // The event id is formatted into the link string, and setPackage limits the view intent to
        // this app, so no browser or other app is offered the link.
        val uri = Uri.parse(getString(R.string.event_detail_link, event.id))
        startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(requireContext().packageName))
    }

    companion object {
        private const val ARG_SHOW_TOOLBAR = "br.com.velrerix.show_toolbar"

        /**
         * The flag goes in arguments, which the fragment manager saves and hands back when it
         * recreates the fragment.
         */
        fun newInstance(showToolbar: Boolean) = EventCalendarFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SHOW_TOOLBAR, showToolbar) }
        }
    }
}
