/*
 * Shows the download home screen for one folder, or for the root when no folder id is given.
 * onCreateView reads the folder id, path and name from the arguments and hands the id to a view
 * model shared across the activity. onViewCreated then finds or builds the content list fragment.
 * Once the view model reports folder content, it adds the list and folder fragments to the
 * activity's fragment manager. When the folder has items, it wires the category chips, and a chip
 * tap resets the list and refetches it. The binding and folderContentId are set in onCreateView,
 * so the toolbar and list setup must run after it.
 */
package br.com.velrerix.presentation.download.fragments.download_home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import app.ui.theme.StatusBarFragment
import br.com.velrerix.domain.model.download.DownloadFolderContent
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.download.fragments.folder_list.DownloadFolderListFragment
import br.com.velrerix.presentation.download.pages.download_search.DownloadSearchActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import app.databinding.DownloadHomeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The four toolbar members are those of HomeProActivity.ToolbarHost (HomeProActivity is still
 * pending); no home tab hosts this fragment, so it declares that interface once HomeProActivity
 * comes in.
 */
open class DownloadHomeFragment :
    StatusBarFragment() {

    /**
     * Assigned in onCreateView; getToolbar and setupToolbar fail if called before that.
     */
    private lateinit var binding: DownloadHomeFragmentBinding
    private var folderContentId: Int? = null
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity rather than to
     * this fragment.
     */
    private val viewModel: DownloadHomeViewModel by sharedViewModel()
    private var homeUpEnabled = false
    /**
     * Empty at the root; passed both to the search screen and to every category fetch.
     */
    private var folderPath = ""
    private var folderName = ""
    /**
     * Null until setupListFragment assigns either the restored list fragment or a new one.
     */
    private var listFragment: DownloadListFragment? = null

    /**
     * For example, an empty folderName yields the option_download string, while "Photos" yields
     * "Photos".
     */
    fun getTitle(): String {
        return folderName.ifEmpty {
            getString(R.string.option_download)
        }
    }

    fun getToolbar(): Toolbar {
        return binding.downloadErrorSlot.toolbar
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_downloads_home_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownloadHomeFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.downloadHomeViewModel = viewModel
        // Without this, onCreateOptionsMenu is never called and the search action does not appear.
        setHasOptionsMenu(true)

        arguments?.let {
            val fileDetailArg =
                it.getInt("DOWNLOAD_FOLDER_CONTENT_ID")
            // getInt returns 0 when the key is missing, so both a missing id and an explicit 0
            // become null, meaning no folder. An argument of 42 stays 42.
            folderContentId = if (fileDetailArg != 0) fileDetailArg else null
            folderPath =
                it.getString("DOWNLOAD_FOLDER_PATH", "")
            folderName =
                it.getString("DOWNLOAD_FOLDER_NAME", "")
            homeUpEnabled = it.getBoolean("br.com.velrerix.home_up_enabled_bundle_arg", false)
        }

        // This runs on every view creation, so the shared view model always holds this fragment's
        // folder id before the observers are attached.
        viewModel.setFolderContentId(folderContentId)

        return binding.root
    }

    /**
     * Only the search action is handled here. It opens the search screen scoped to the current
     * folder path, which is empty at the root.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val intent = Intent(context, DownloadSearchActivity::class.java)
            intent.putExtra("DOWNLOAD_FOLDER_PATH", folderPath)
            requireContext().startActivity(intent)

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // On recreation the fragment manager restores the child fragments; setupListFragment reuses
        // the restored list and only builds the fragments that are missing.
        setupListFragment()
        // As in the search, reaching the bottom of the scroll asks the list for its next page.
        binding.downloadScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, _, _, _ ->
            if (!scrollView.canScrollVertically(1)) listFragment?.loadNextPage()
        })
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.downloadErrorSlot.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            homeUpEnabled
        )
        // The activity title follows getTitle, so a folder shows its own name and the root shows
        // the generic label.
        requireActivity().title = getTitle()
    }

    /**
     * Set up content list fragment and observe if there is any content in the folder.
     */
    private fun setupListFragment() {
        // The as? cast yields null when the container is empty or holds another fragment type, and
        // only then is a new list built. With a folder id, the list uses GET with that id as
        // extraId; otherwise it uses RECEIVE with no extraId.
        listFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.download_home_list_fragment) as? DownloadListFragment
            ?: if (folderContentId != null && folderContentId != 0) {
            DownloadListFragment(
                DownloadListConfig(
                    type = DownloadListType.HOME_OR_FOLDER_RELATED_LIST,
                    from = DownloadListFrom.GET,
                    isCompact = true,
                    extraId = folderContentId
                )
            )
        } else {
            DownloadListFragment(
                DownloadListConfig(
                    type = DownloadListType.HOME_OR_FOLDER_RELATED_LIST,
                    from = DownloadListFrom.RECEIVE,
                    isCompact = true
                )
            )
        }

        // The observer fires on every emission, but only SUCCESS responses are handled; other
        // statuses change nothing.
        viewModel.folderContent.observe(
            viewLifecycleOwner
        ) { response ->
            if (response.status == Status.SUCCESS) {
                // The cast throws if data is null or of another type.
                val folderContent = response.data as DownloadFolderContent

                val fragmentManager =
                    requireActivity().supportFragmentManager
                // If possible, load fragments and set needed bundles
                val listFragmentContainer =
                    fragmentManager.findFragmentById(R.id.download_home_list_fragment)
                // The list is added only when the container is still empty, so later emissions or
                // a restored fragment do not add a second one. Its arguments are set before the
                // add, which seeds it with the first page of items and meta. The !! holds because
                // listFragment was assigned above.
                if (listFragmentContainer == null) {
                    listFragment?.arguments =
                        bundleOf("FIRST_PAGING_ITEMS" to folderContent.items, "FIRST_PAGING_META" to folderContent.meta)

                    fragmentManager
                        .beginTransaction()
                        .add(R.id.download_home_list_fragment, listFragment!!)
                        .commit()
                }

                val foldersFragmentContainer =
                    fragmentManager.findFragmentById(R.id.download_home_folders_fragment)
                // The same empty-container check applies here; the folders fragment is created
                // from its class with the folder list as its arguments.
                if (foldersFragmentContainer == null) {
                    fragmentManager
                        .beginTransaction()
                        .add(
                            R.id.download_home_folders_fragment,
                            DownloadFolderListFragment::class.java,
                            bundleOf("DOWNLOAD_FOLDER_LIST" to folderContent.folders)
                        )
                        .commit()
                }

                binding.downloadListViewModel = listFragment?.viewModel

                // Categories are wired only once the folder has items; with none, the list and
                // the chips are hidden.
                if (!folderContent.items.isNullOrEmpty()) {
                    observeCategories()
                    setupCategoriesListener()
                    viewModel.hideEmptyState()
                } else {
                    viewModel.showEmptyState()
                }
            }
        }
    }

    private fun observeCategories() {
        // Id 0 marks the "all" entry, which the click listener treats as no category filter.
        val allCategories = CategoryType(0, null, R.string.news_list_filter_all)

        listFragment?.viewModel?.categories?.observe(
            viewLifecycleOwner
        ) { categories ->
            categories?.let {
                // A null categories value is ignored. A non-empty list first sets the "all" entry
                // and then the mapped categories, whereas an empty list only hides the empty
                // state.
                if (categories.items.isNotEmpty()) {
                    binding.categoryButton.setCategories(listOf(allCategories))
                    val categoriesUI = categories.items.map { category ->
                        CategoryType(category.id, category.title)
                    }
                    binding.categoryButton.setCategories(categoriesUI)
                } else {
                    viewModel.hideEmptyState()
                }
            }
        }
    }

    private fun setupCategoriesListener() {
        binding.categoryButton.setOnClickListener {
            viewModel.selectCategory(it.id)
            // The list is reset before fetching, so results for the new category do not follow
            // those of the old one.
            listFragment?.resetList()

            // The same folderPath scopes both branches; only the category argument and the
            // view-model fetch differ.
            if (it.id == 0L) {
                listFragment?.viewModel?.fetchData(null, category = null, folderPath = folderPath)
                viewModel.fetchAllContent()
            } else {
                listFragment?.viewModel?.fetchData(null, category = it.id, folderPath = folderPath)
                viewModel.fetchCategoryContent()
            }
        }
    }

    /**
     * Always false, so the back press is left for the host to handle.
     */
    fun handleBackPress() = false

    /**
     * Does nothing; content is refreshed only through the view-model flow above.
     */
    fun refreshContent() {}
}
