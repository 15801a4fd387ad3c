/*
 * Lets the user pick event filters and returns them to the caller through the activity result. A
 * caller launches it with start and passes any current filters under the filter_fields extra.
 * onCreate hands those filters to the view model before the three lists are built. Categories
 * arrive asynchronously through categoriesState and fill a horizontal list. The option and date
 * lists are filled from the view model's own lists. Apply returns the selected filters under the
 * same key and finishes, while Clear only asks the view model to reset its selections.
 */
package br.com.velrerix.presentation.event.pages.filter

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker
import app.binding2.BindingDelegateFactory.createDelegate as viewBinding
import app.databinding.EventFilterBaseBinding as EventListFilterActivityBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.event.adapters.EventAdapter
import br.com.velrerix.presentation.event.adapters.EventFilterSelectableAdapter
import br.com.velrerix.presentation.event.adapters.EventSimpleAdapter
import br.com.velrerix.presentation.event.model.CategoryFilterModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import data.response.Response
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventListFilterActivity : BaseColoredStatusBarActivity() {
    /**
     * Koin supplies the view model lazily. It owns the selection state that clearing and applying
     * act on.
     */
    private val viewModel: EventListFilterViewModel by viewModel()
    private val binding: EventListFilterActivityBinding by viewBinding(R.layout.event_list_filter_activity)
    /**
     * The adapters are created by the setup methods called from onCreate. Until then they are
     * null, and the safe calls on them do nothing.
     */
    private var filterAdapter: EventAdapter? = null
    private var typeAdapter: EventSimpleAdapter? = null
    private var selectableAdapter: EventFilterSelectableAdapter? = null

    companion object Launcher {
        /**
         * eventFilters is sent as an EventFilter array, or as null when absent. The chosen filters
         * come back to the caller's onActivityResult with requestCode.
         */
        fun start(activity: Activity, requestCode: Int, eventFilters: List<EventFilter>? = null) {
            val intent = Intent(activity, EventListFilterActivity::class.java)
            intent.putExtra("br.com.velrerix.filter_fields", eventFilters?.toTypedArray())
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Public and taking a View so that it fits a click handler. onCreate wires it to the Apply
     * button, and handleClearClick to Clear.
     */
    fun handleApplyClick(view: View) {
        applyFilters()
    }

    fun handleClearClick(view: View) {
        clearFilters()
    }

    /**
     * Maps each category-load status to the views. Only LOADING hides the empty and error views.
     * In every other state the option and date lists are refilled, even on ERROR, so they stay
     * usable when categories fail.
     */
    private fun handleListState(response: Response<List<Any>>) {
        when (response.status) {

            Status.LOADING -> {
                binding.emptyView.root.hide()
                binding.errorView.root.hide()
                binding.eventListFilterCategories.showLoading()
            }

            Status.SUCCESS -> {
                binding.eventListFilterCategories.hideLoading()
                // The data is cast to List<*> and filtered by type, so entries that are not
                // CategoryFilterModel are dropped.
                filterAdapter?.setItems((response.data as List<*>).filterIsInstance<CategoryFilterModel>())
                typeAdapter?.setItems(viewModel.optionFilters)
                selectableAdapter?.setItems(viewModel.dateFilters)
            }
            Status.EMPTY_RESPONSE -> {
                binding.emptyView.root.show()
                binding.eventListFilterCategories.hideLoading()
                filterAdapter?.setItems(listOf())
                typeAdapter?.setItems(viewModel.optionFilters)
                selectableAdapter?.setItems(viewModel.dateFilters)
            }
            // The category adapter keeps whatever items it held before the error.
            Status.ERROR -> {
                binding.errorView.root.show()
                binding.eventListFilterCategories.hideLoading()
                typeAdapter?.setItems(viewModel.optionFilters)
                selectableAdapter?.setItems(viewModel.dateFilters)
            }
        }
    }

    private fun clearFilters() {
        viewModel.clearSelections()
    }

    private fun applyFilters() {
        // The result uses the key that start uses, so a caller can pass it straight back in on the
        // next launch.
        val filters = viewModel.getSelectedFilters()

        val intent = Intent()
        intent.putExtra("br.com.velrerix.filter_fields", filters.toTypedArray())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Called from onResume, so each return to this screen logs a new screen_view.
     */
    private fun trackScreenView() {
        val event = AnalyticsTracker().apply {
            putString("screen_name", "event_filters")
        }
        event.logEvent(this, "screen_view")
    }

    private fun setupFilterList() {
        filterAdapter = EventAdapter(applicationContext, this)

        val recycler = binding.eventListFilterCategories.recyclerView
        recycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // PaddingDecoration gives every category item a left offset.
        recycler.addItemDecoration(PaddingDecoration(recycler))
        recycler.adapter = filterAdapter

        // Observing with this activity as owner ties updates to its lifecycle. Every emission,
        // LOADING included, goes through handleListState.
        viewModel.categoriesState.observe(this) { handleListState(it) }
    }

    private fun setupSelectableFilters() {
        selectableAdapter = EventFilterSelectableAdapter(this, this)

        val recycler = binding.eventListFilterRecyclerDates
        // With the horizontal orientation, span count 2 means two rows that scroll sideways.
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        recycler.adapter = selectableAdapter
        // Filled at once rather than waiting for categories. handleListState refills it later.
        selectableAdapter?.setItems(viewModel.dateFilters)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        title = getString(R.string.event_list_filter_toolbar_title)
    }

    private fun setupTypeFilters() {
        typeAdapter = EventSimpleAdapter(this)

        val recycler = binding.eventListFilterRecyclerOptions
        recycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recycler.adapter = typeAdapter
        typeAdapter?.setItems(viewModel.optionFilters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // executePendingBindings runs before viewModel is assigned, so expressions that use it are
        // evaluated on a later binding pass.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.viewModel = viewModel

        setupToolbar()

        // This is null when no filters were passed, and then eventFilters is left untouched. The
        // assignment has to come before the setup calls below, which fill the lists from the view
        // model.
        val filters = intent?.getParcelableArrayExtra("br.com.velrerix.filter_fields")?.asList()?.filterIsInstance<EventFilter>()
        if (filters != null) {
            viewModel.eventFilters = filters
        }

        setupFilterList()
        setupTypeFilters()
        setupSelectableFilters()

        binding.eventListFilterBtnApply.setOnClickListener { handleApplyClick(it) }
        binding.eventListFilterBtnClear.setOnClickListener { handleClearClick(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item goes through onBackPressed, the same path as the Back key. No result is
        // set here.
        if (item.itemId == R.id.menu_close_item) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        trackScreenView()
    }

    class PaddingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // The offset is read from resources on every call and applies to each item, including
            // the first.
            outRect.left = recyclerView.resources.getDimension(R.dimen.padding_or_margin_normal).toInt()
        }
    }
}
