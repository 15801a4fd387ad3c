/*
 * Hosts the home sections as child fragments and keeps one screen state from the view model:
 * progress, error panel or content. Each section, and the category response, calls
 * onSectionAnswered once, which passes the call to viewModel.countError. Retry resets the category
 * flag, refetches the categories and asks every child list's view model to retry. The category
 * chips are rebuilt whenever the categories page changes, and a tap swaps a CATEGORY list into its
 * own container. The fragment also supplies the toolbar, title and search menu to its host.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.databinding.DallatixHomeFragmentBinding
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListType
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchActivity
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.model.Status
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sermon home: the server's categories as chips (a chip shows that category's series) and the
 * sections of [DallatixHomeTab.tabs] (highlighted, recently played, by small group, most popular,
 * recently added). The screen stays loading until the categories and the five sections have
 * answered; retry reloads them all. Its toolbar carries the title and the search action, in
 * DallatixHomeActivity and as the home's sermons tab.
 */
class DallatixHomeFragment : Fragment(), ErrorListener, HomeProActivity.ToolbarHost {

    val viewModel: DallatixHomeViewModel by viewModel { parametersOf(this) }

    private var binding: DallatixHomeFragmentBinding? = null
    /**
     * Lets the category response answer only once per fetch; onRetryClick clears it.
     */
    private var categoriesAnswered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which adds the search action.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DallatixHomeFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
        binding.errorBinding.setItem(viewModel)
        binding.errorBinding.setTitle(getString(br.com.velrerix.xmission.R.string.dallatix_error_list))
        // The sections are added only on first creation; after recreation the child fragment
        // manager restores them with their state.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            // All tab fragments go in one transaction, so they attach together.
            DallatixHomeTab.tabs().forEach { transaction.replace(it.tabId, it.fragment) }
            transaction.commit()
        }

        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state.status == Status.LOADING) View.VISIBLE else View.GONE
            binding.errorBinding.root.visibility = if (state.status == Status.ERROR) View.VISIBLE else View.GONE
            // INVISIBLE, not GONE, keeps the content's space during loading and error.
            binding.contentLayout.visibility = if (state.status == Status.SUCCESS) View.VISIBLE else View.INVISIBLE
        }
        viewModel.categoryResponseData.observe(viewLifecycleOwner) { response ->
            if (response.status != Status.LOADING && !categoriesAnswered) {
                categoriesAnswered = true
                onSectionAnswered()
            }
        }
        viewModel.categories.observe(viewLifecycleOwner) { page -> showCategories(page?.items.orEmpty()) }
    }

    private fun showCategories(categories: List<DallatixCategory>) {
        val group = binding?.categoriesGroup ?: return
        // Old chips are removed first, so a new page never duplicates them; an empty or null page
        // leaves no chips.
        group.removeAllViews()
        categories.forEach { category ->
            group.addView(Chip(requireContext()).apply {
                text = category.name
                isCheckable = true
                // Every tap, checked or not, replaces the category list with a new one for that
                // category.
                setOnClickListener { showCategory(category) }
            })
        }
    }

    private fun showCategory(category: DallatixCategory) {
        // Replacing drops the previous category list, so only one category shows at a time.
        childFragmentManager.beginTransaction()
            .replace(
                br.com.velrerix.xmission.R.id.dallatix_home_category_fragment,
                DallatixSeriesListFragment.newInstance(DallatixSeriesListParams(DallatixSeriesListType.CATEGORY, category))
            )
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(br.com.velrerix.xmission.R.menu.menu_dallatix_home, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == br.com.velrerix.xmission.R.id.dallatix_home_action_search) {
            DallatixSeriesSearchActivity.start(requireActivity())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Found in this fragment's own view, so it can be asked for only while the view exists.
     */
    override fun getToolbar(): Toolbar = requireView().requireViewById(br.com.velrerix.xmission.R.id.toolbar)

    override fun getTitle(): String = getString(br.com.velrerix.xmission.R.string.dallatix_home_title)

    /** Shown again as the current tab: the categories and the sections are fetched anew. */
    override fun refreshContent() = onRetryClick()

    /** Back is left to the host, like the other tabs. */
    override fun handleBackPress() = false

    /** A section (or the categories) answered: the home leaves loading once all of them have. */
    fun onSectionAnswered() {
        // Each answer is handed to the view model's countError, where the counting happens.
        viewModel.countError()
    }

    override fun onRetryClick() {
        // Cleared so the refetched categories can answer again.
        categoriesAnswered = false
        viewModel.fetchCategories()
        // Only direct children are visited. The category list, when shown, is retried too, since
        // it is a DallatixSeriesListFragment.
        childFragmentManager.fragments.forEach {
            (it as? DallatixSeriesListFragment)?.listViewModel?.onRetryClick()
            (it as? DallatixSeriesHighlightedListFragment)?.viewModel?.onRetryClick()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
