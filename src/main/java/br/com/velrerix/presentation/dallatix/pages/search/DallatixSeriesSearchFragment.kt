/*
 * Runs the series search screen. Typing in the toolbar search view reloads an embedded
 * DallatixSeriesListFragment, and clicks on an embedded SearchFragment feed back through
 * onSearchItemClick. The active filters live in viewModel.filterList: they are cleared on each
 * view creation, reloaded on the first resume after the filter activity was opened (tracked by
 * filterOpened), and updated and saved when a row is removed. Each change calls the list's view
 * model with the current search text and filters, and then updates the search-enabled state.
 * searchView stays null until the options menu is created.
 */
package br.com.velrerix.presentation.dallatix.pages.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.theme.StatusBarFragment
import app.databinding.DallatixSeriesSearchFragmentBinding
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListType
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterActivity
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterModel
import br.com.velrerix.presentation.search.SearchFragment
import br.com.velrerix.presentation.search.SearchItemListener
import br.com.velrerix.presentation.search.SearchParams
import br.com.velrerix.xmission.R
import app.livedata.setCurrentValue
import org.apache.commons.lang.StringUtils
import filter.FilterItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.model.SearchQuery

class DallatixSeriesSearchFragment : StatusBarFragment(), SearchItemListener {
    /**
     * Set in onCreateView; it must not be read before then.
     */
    private lateinit var binding: DallatixSeriesSearchFragmentBinding
    private val viewModel: DallatixSeriesSearchViewModel by viewModel()

    /**
     * Set either when the list fragment is added or, after recreation, by looking it up in the
     * activity's fragment manager.
     */
    private var seriesListFragment: DallatixSeriesListFragment? = null
    private var filterAdapter: DallatixSeriesFilterAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Set when the filter activity is opened, and cleared by the next onResume, so only that
     * resume reloads filters.
     */
    private var filterOpened = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dallatix_series_search, menu)

        val menuItem = menu.findItem(R.id.action_search)

        // Creates searchView, so setQueryText does nothing until the menu has been built.
        setupSearchView(menuItem)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DallatixSeriesSearchFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            searchViewModel = viewModel
        }

        // Without this flag, onCreateOptionsMenu is never called and the search view is never set
        // up.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (filterOpened) {
            filterOpened = false
            viewModel.loadFilters()

            // The reload and the rebuild of the filter rows are skipped when the view model holds
            // no filter list.
            if (viewModel.filterList.value != null) {
                seriesListFragment?.listViewModel?.loadDallatixSeries(
                    seriesListFragment?.listViewModel?.searchText?.value,
                    filters = viewModel.filterList.value
                )

                // A missing search text is treated as an empty string.
                viewModel.updateSearchEnabled(seriesListFragment?.listViewModel?.searchText?.value ?: "")

                // Each FilterItem is wrapped in a row model, and the adapter gets a full new list.
                filterAdapter?.setItems(viewModel.filterList.value!!.map { DallatixSeriesFilterModel(it) })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupFilterList()
        setupFilterButton()

        // Adds the list fragment only on first creation; after recreation the restored fragment is
        // looked up and its list view model is bound again.
        if (savedInstanceState == null) {
            addSeriesListFragment()
        } else {
            seriesListFragment = requireActivity().supportFragmentManager
                .findFragmentById(R.id.dallatix_series_list_fragment) as? DallatixSeriesListFragment
            binding.seriesViewModel = seriesListFragment?.listViewModel
        }

        // Runs on every view creation, including after recreation, so filters selected earlier are
        // cleared here.
        viewModel.clearDallatixFilters()

        // Runs on every view creation; replace keeps a single SearchFragment in the container.
        addSearchFragment()
    }

    override fun onSearchItemClick(searchQuery: SearchQuery) {
        search(searchQuery.query)

        // setQuery is called without submit, so onQueryTextSubmit does not run and the query is
        // not saved through that path.
        setQueryText(searchQuery.query)
    }

    /**
     * Adds search fragment.
     */
    private fun addSearchFragment() {
        // Uses the activity's fragment manager, and this fragment is passed as the listener that
        // receives item clicks.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.search_fragment,
                SearchFragment(SearchParams(SearchType.PREACHES, this@DallatixSeriesSearchFragment))
            )
            .commit()
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbarBinding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        requireActivity().title = getString(R.string.dallatix_search_hint)
    }

    /**
     * Initializes and sets up the search view in the menu.
     *
     * @param menuItem The menu item containing the search view.
     */
    private fun setupSearchView(menuItem: MenuItem) {
        searchView = menuItem.actionView as SearchView

        // Removes the default width limit so the expanded view can use the whole toolbar.
        searchView!!.maxWidth = Int.MAX_VALUE
        searchView?.queryHint = getString(R.string.dallatix_search_hint)
        searchView?.setIconifiedByDefault(true)

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                item?.actionView?.apply {
                    // sets the focus in the search view
                    requestFocus()
                }

                // opens the keyboard
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                // Returning true allows the action view to expand.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the search view closes the whole screen; returning false refuses the
                // collapse while the activity finishes.
                requireActivity().finish()
                return false
            }
        })

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // StringUtils.trim removes surrounding whitespace and returns null for null input.
                val trimmed = StringUtils.trim(newText)

                search(trimmed)

                // Each text change requests a delayed save, while a submit saves at once through
                // saveSearch.
                viewModel.saveSearchAfterDelayTime(trimmed)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Clearing focus takes input focus away from the field after a submit.
                searchView?.clearFocus()

                viewModel.saveSearch(query)
                return false
            }
        })
    }

    /**
     * Creates the series list fragment and adds it to the screen.
     */
    fun addSeriesListFragment() {
        // The SEARCH list type is passed through the params to the list fragment.
        seriesListFragment = DallatixSeriesListFragment.newInstance(
            DallatixSeriesListParams(
                DallatixSeriesListType.SEARCH
            )
        )

        // Added through the activity's fragment manager, which is also where onViewCreated looks
        // it up after recreation.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.dallatix_series_list_fragment,
                seriesListFragment!!
            )
            // its view model exists once the list is attached
            .runOnCommit { binding.seriesViewModel = seriesListFragment?.listViewModel }
            .commit()
    }

    private fun setupFilterList() {
        filterAdapter = DallatixSeriesFilterAdapter(viewLifecycleOwner, ::onRemoveFilter)

        binding.seriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
            // A limit of 0 means no holders of this view type are kept in the pool, so recycled
            // filter rows are not reused.
            recycledViewPool.setMaxRecycledViews(R.layout.event_list_filter_item, 0)
        }
    }

    private fun setupFilterButton() {
        binding.addButton.setOnClickListener(::onFilterClick)
    }

    private fun onFilterClick(view: View) {
        // Read by onResume when the user comes back from the filter activity.
        filterOpened = true

        DallatixSeriesFilterActivity.start(requireActivity())
    }

    private fun search(term: String) {
        seriesListFragment?.listViewModel?.loadDallatixSeries(term, filters = viewModel.filterList.value)

        // The search-enabled state is updated only when there are no filters; with filters present
        // it is left as it was.
        if (viewModel.filterList.value == null || viewModel.filterList.value?.isEmpty() == true) {
            viewModel.updateSearchEnabled(term)
        }
    }

    private fun onRemoveFilter(filter: FilterItem<Any>) {
        // Drops the filter from the list (setCurrentValue re-emits it for observers), and the change
        // is saved before the list is searched again.
        viewModel.filterList.value = viewModel.filterList.value?.minus(filter)

        viewModel.filterList.setCurrentValue()

        // Saved before the reload, so the stored filters match the list used for the search.
        viewModel.saveFilters()

        seriesListFragment?.listViewModel?.loadDallatixSeries(
            seriesListFragment?.listViewModel?.searchText?.value,
            filters = viewModel.filterList.value
        )

        // Uses the list view model's current text, or an empty string when there is none.
        viewModel.updateSearchEnabled(seriesListFragment?.listViewModel?.searchText?.value ?: "")
    }

    fun setQueryText(text: String) {
        // Does nothing while searchView is still null, that is, before the options menu exists.
        searchView?.setQuery(text, false)
    }
}
