/*
 * Searches downloads by hosting two fragments, a download list and a search-suggestion list, and
 * driving both from a SearchView in the toolbar. Typed text goes through searchDownloads into the
 * list fragment's view model, filtered by an optional folder path read from the arguments. A pick
 * from the suggestion fragment comes back through onSearchItemClick, takes the same path and also
 * refills the SearchView. The list's view model is shared with the data binding, and scrolling to
 * the bottom asks the list for its next page.
 */
package download.search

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

import analytics.AnalyticsTracker
import app.databinding.DownloadSearchFragmentBinding
import app.ui.theme.StatusBarFragment
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.search.SearchFragment
import br.com.velrerix.presentation.search.SearchItemListener
import br.com.velrerix.presentation.search.SearchParams
import br.com.velrerix.xmission.R
import org.apache.commons.lang.StringUtils
import search.model.SearchQuery

class DownloadSearchFragment : StatusBarFragment(), SearchItemListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DownloadSearchFragmentBinding

    /**
     * Set only in setupSearchView when the options menu is built, so until then setSearchQuery
     * does nothing.
     */
    private var searchView: SearchView? = null

    /**
     * Either created by showDownloadList or found again after a restore; every use goes through a
     * null-safe call.
     */
    private var downloadListFragment: DownloadListFragment? = null

    /**
     * Stays null when the arguments lack the key, and is passed unchanged to fetchData as the
     * folder filter.
     */
    private var downloadFolderPath: String? = null

    /**
     * Used to build the list fragment in showDownloadList.
     */
    private val listArgs = DownloadListConfig(DownloadListType.SEARCH_LIST, DownloadListFrom.RECEIVE)

    ////////////////////////////////////////////////////////////////////////////
    // Private methods
    ////////////////////////////////////////////////////////////////////////////

    private fun searchDownloads(query: String) {
        // Does nothing while no list fragment is known.
        downloadListFragment?.let {
            it.viewModel.let { downloadListViewModel ->
                downloadListViewModel.fetchData(
                    search = StringUtils.trim(query),
                    folderPath = downloadFolderPath
                )
                // The loading flag uses the untrimmed text: "  " searches for "" but sets loading
                // to true, while "" sets it to false.
                downloadListViewModel.setLoading(query.isNotEmpty())
            }
        }
    }

    private fun trackScreen() {
        // Logs one screen_view event per call, and onResume calls it, so each return to the
        // foreground logs again.
        val tracker = AnalyticsTracker().apply {
            putString("screen_name", "download_search")
        }
        tracker.logEvent(requireContext(), "screen_view")
    }

    ////////////////////////////////////////////////////////////////////////////
    // Helper methods
    ////////////////////////////////////////////////////////////////////////////

    private fun setSearchQuery(query: String) {
        searchView?.setQuery(query, false)
    }

    ////////////////////////////////////////////////////////////////////////////
    // Lifecycle methods
    ////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Ties the binding to the view's lifecycle, so observed data stops updating once the view
        // is destroyed.
        binding = DownloadSearchFragmentBinding.inflate(inflater).apply {
            setLifecycleOwner(viewLifecycleOwner)
        }
        // Without this, onCreateOptionsMenu is never called and no SearchView is created.
        setHasOptionsMenu(true)

        arguments?.let {
            downloadFolderPath = it.getString("DOWNLOAD_FOLDER_PATH", null)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupScrollListener()

        // Only on first creation. After a restore the existing list fragment is looked up instead.
        if (savedInstanceState == null)
            showDownloadList()
        else {
            // Searches the activity's fragment manager, where showDownloadList committed the list;
            // as? yields null if the container is empty or holds another type.
            downloadListFragment = requireActivity().supportFragmentManager
                .findFragmentById(R.id.download_search_download_list_fragment) as? DownloadListFragment
            binding.viewModel = downloadListFragment?.viewModel
        }

        // Unlike the list, the search fragment is replaced on every view creation, including after
        // a restore.
        showSearchFragment()
    }

    private fun showDownloadList() {
        downloadListFragment = DownloadListFragment(listArgs)
        // Replace discards whatever the container already holds.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.download_search_download_list_fragment, downloadListFragment!!)
            .commit()

        // The list fragment reference is nullable, so the binding may receive null here.
        binding.viewModel = downloadListFragment?.viewModel
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The activity title reuses the search hint text.
        requireActivity().title = getString(R.string.download_home_toolbar_search_hint)
    }

    private fun setupScrollListener() {
        binding.scrollView.let { scrollView ->
            scrollView.viewTreeObserver.addOnScrollChangedListener {

                // Measures the pixels left below the viewport under the scroll view's last child.
                // Example: bottom 2400, height 900 and scrollY 1500 give 0, so the next page
                // loads. Only an exact 0 triggers a load.
                val childView = scrollView.getChildAt(scrollView.childCount - 1)
                val diff = childView.bottom - (scrollView.height + scrollView.scrollY)

                // if diff is zero, then the bottom has been reached
                if (diff == 0) {
                    downloadListFragment?.loadNextPage()
                }
            }
        }
    }

    private fun setupSearchView(menuItem: MenuItem) {
        searchView = menuItem.actionView as SearchView
        // Lets the expanded view fill the whole toolbar width.
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.setQueryHint(getString(R.string.download_home_toolbar_search_hint))
        searchView?.setIconifiedByDefault(true)

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Expanding focuses the action view and toggles the soft keyboard.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                (item?.actionView)?.requestFocus()

                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                return true
            }

            // Collapsing the search closes the whole activity, and returning false blocks the
            // collapse itself.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                requireActivity().finish()
                return false
            }
        })

        // Expands right away, so the screen opens already in search mode.
        searchView?.onActionViewExpanded()
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Submitting clears focus and saves the query at once; returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView?.clearFocus()
                downloadListFragment?.viewModel?.saveSearch(query)
                return false
            }

            // Every change reruns the search and also hands the text to the delayed save.
            override fun onQueryTextChange(newText: String): Boolean {
                searchDownloads(query = newText)
                downloadListFragment?.viewModel?.saveSearchAfterDelayTime(newText)
                return false
            }
        })
    }

    private fun showSearchFragment() {
        // SearchType.DOWNLOADS restricts the suggestions to downloads.
        val fragment = SearchFragment(
            SearchParams(
                SearchType.DOWNLOADS,
                this
            )
        )
        // Passing this as the listener routes the search fragment's picks back through
        // onSearchItemClick.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.search_fragment, fragment)
            .commit()
    }

    ////////////////////////////////////////////////////////////////////////////
    // SearchItemListener
    ////////////////////////////////////////////////////////////////////////////

    override fun onSearchItemClick(search: SearchQuery) {
        // Runs the list search first, then puts the picked text into the SearchView when one
        // exists.
        searchDownloads(query = search.query)
        setSearchQuery(query = search.query)
    }

    ////////////////////////////////////////////////////////////////////////////
    // Lifecycle methods
    ////////////////////////////////////////////////////////////////////////////

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu must be inflated before the search item can be found and wired.
        inflater.inflate(R.menu.menu_downloads_search, menu)

        val menuItemSearch = menu.findItem(R.id.action_search)
        setupSearchView(menuItemSearch)

        super.onCreateOptionsMenu(menu, inflater)
    }
}
