/*
 * Shows four horizontal lists of filters backed by DallatixSeriesFilterViewModel. Category results
 * arrive through the view model's observed state. The other three lists are filled directly from
 * view model properties and are refilled on each successful load. onViewCreated builds every
 * adapter and the state observer before calling applySelectedFilters, so the adapters exist when
 * state is emitted. The back button saves the selection before leaving, the clear button resets
 * and reloads, and the menu close item leaves without saving.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DallatixSeriesFilterFragmentBinding
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import data.response.Response
import app.ui.theme.StatusBarFragment

/**
 * Lets the user pick category, media type and publish type filters for dallatix series, and saves
 * the selection when leaving through the back button.
 */
class DallatixSeriesFilterFragment : StatusBarFragment()
{
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel: DallatixSeriesFilterViewModel by viewModel()
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DallatixSeriesFilterFragmentBinding

    /**
     * Stays null until the matching setup method runs in onViewCreated, and the ?. calls before
     * then do nothing.
     */
    private var categoryAdapter: DallatixSeriesAdapter? = null
    private var mediaTypeAdapter: DallatixSeriesSelectableAdapter? = null
    private var publishTypeAdapter: DallatixSeriesSelectableAdapter? = null

    /**
     * The selection is saved before onBackPressed so it is stored before the fragment is torn
     * down.
     */
    private fun onBackClicked(view: View)
    {
        viewModel.saveSelectedFilters()
        requireActivity().onBackPressed()
    }

    /**
     * Filters are cleared and then refreshed so the lists show the reset state.
     */
    private fun onClearClicked(view: View)
    {
        viewModel.clearFilters()
        viewModel.refreshFilters()
    }

    /**
     * Maps each response status to the loading indicator and list contents. ERROR only hides
     * loading and keeps the current items, while EMPTY_RESPONSE empties the category results.
     */
    private fun onFilterStateChanged(
        categorySelectableAdapter: DallatixCategoryAdapter, response: Response<*>
    )
    {
        when (response.status)
        {
            Status.EMPTY_RESPONSE ->
            {
                binding.resultsView.hideLoading()
                categorySelectableAdapter.updateItems(listOf())
            }
            Status.ERROR -> binding.resultsView.hideLoading()
            Status.LOADING -> binding.resultsView.showLoading()
            Status.SUCCESS ->
            {
                binding.resultsView.hideLoading()

                // Entries that are not DallatixCategoryFilterModel are dropped quietly instead of
                // failing the cast.
                val filters = (response.data as List<*>).filterIsInstance<DallatixCategoryFilterModel>()

                categorySelectableAdapter.updateItems(filters)
                // After each successful load the other three lists are refilled from the view
                // model, so all four lists match it.
                categoryAdapter?.updateItems(viewModel.mediaTypeFilters)
                mediaTypeAdapter?.updateItems(viewModel.dallatixTypeFilters)
                publishTypeAdapter?.updateItems(viewModel.dateFilters)
            }
            else -> Unit
        }
    }

    private fun setupClickListeners()
    {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.clearButton.setOnClickListener { onClearClicked(it) }
    }

    private fun setupResultsList()
    {
        // Kept local, so it is reached only through the observer closure below.
        val categorySelectableAdapter = DallatixCategoryAdapter(viewLifecycleOwner)

        with(binding.resultsView.recyclerView)
        {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categorySelectableAdapter
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view gets a new adapter and observer.
        viewModel.state.observe(
            viewLifecycleOwner,
            { onFilterStateChanged(categorySelectableAdapter, it) }
        )
    }

    private fun setupToolbar()
    {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireActivity().title = getString(R.string.dallatix_series_filter_toolbar_title)
    }

    private fun setupCategoryList()
    {
        categoryAdapter = DallatixSeriesAdapter(viewLifecycleOwner)

        with(binding.categoryList)
        {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter!!
        }

        // The initial fill comes from the view model before any state arrives.
        categoryAdapter?.updateItems(viewModel.mediaTypeFilters)
    }

    private fun setupPublishTypeList()
    {
        publishTypeAdapter = DallatixSeriesSelectableAdapter(requireContext(), viewLifecycleOwner)

        with(binding.publishTypeList)
        {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = publishTypeAdapter!!
        }

        publishTypeAdapter?.updateItems(viewModel.dateFilters)
    }

    private fun setupMediaTypeList()
    {
        mediaTypeAdapter = DallatixSeriesSelectableAdapter(requireContext(), viewLifecycleOwner)

        with(binding.mediaTypeList)
        {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mediaTypeAdapter
        }

        mediaTypeAdapter?.updateItems(viewModel.dallatixTypeFilters)
    }

    private fun loadFilters()
    {
        // The only load trigger here, and it runs last in onViewCreated after the observer is
        // registered.
        viewModel.applySelectedFilters()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DallatixSeriesFilterFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            // The close item leaves like back but skips saveSelectedFilters, unlike the back
            // button.
            R.id.menu_close_item ->
            {
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: adapters and the observer are set up before loadFilters so that the first
        // emitted state finds them.
        setupToolbar()
        setupCategoryList()
        setupMediaTypeList()
        setupPublishTypeList()
        setupResultsList()
        setupClickListeners()
        loadFilters()
    }
}
