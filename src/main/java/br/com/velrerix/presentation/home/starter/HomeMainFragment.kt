/*
 * Shows the home screen: a banner, a fixed grid of shortcuts that open other activities, a news
 * list and an optional radio section. Each part is driven by data from a view model shared with
 * the host activity. Setup runs in onViewCreated: click listeners, the menu grid and the news list
 * are wired first, then the view model's LiveData streams are observed. Home state changes are
 * routed through handleHomeState, which switches the screen between loading, error and content
 * layouts. In the content layout, each section's visibility comes from flags on the state.
 */
package br.com.velrerix.presentation.home.starter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import br.com.velrerix.models.MenuItem
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.bible.BibleActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.home.HomeStarterState
import br.com.velrerix.presentation.home.pro.HomeProRadioFragment
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.presentation.notes.NotesActivity
import br.com.velrerix.presentation.prayer.PrayerRequestActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeActivity
import br.com.velrerix.presentation.reading.ReadingPlanListActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.xmission.R
import data.response.Resource
import app.databinding.HomeMainBinding
import decoration.SpacingDividerDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.MarginItemDecoration
import app.list.MenuGridAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import news.News2
import nomenclature.NomenclatureGroup

class HomeMainFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so this fragment sees the
     * same instance and data as other fragments of that activity.
     */
    private val viewModel: HomeStarterViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; any method that touches it before then throws because the property
     * is lateinit.
     */
    lateinit var binding: HomeMainBinding

    // News adapter - Click on a list item navigates to the Article detail
    private val newsAdapter = NewsAdapter { news ->
        NewsDetailActivity.start(
            requireActivity(),
            news.title,
            news.body,
            news.imageUrl,
            news.id,
            news.date,
        )
    }

    /**
     * Setup observers for the view model
     * Listen for changes in the data
     */
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked when the view is recreated.
        viewModel.banners.observe(viewLifecycleOwner) { banners -> binding.bannerView.setBanners(banners) }
        viewModel.state.observe(viewLifecycleOwner) { handleHomeState(it) }
        viewModel.news.observe(viewLifecycleOwner) { bindNews(it) }
        viewModel.proItems.observe(viewLifecycleOwner) { bindRadio(it) }
        viewModel.nomenclatureGroups.observe(viewLifecycleOwner) { bindNomenclatureGroups(it) }
    }

    /**
     * Maps each Resource subtype to exactly one screen mode: content, loading or error.
     */
    private fun handleHomeState(resource: Resource<HomeStarterState>) {
        when (resource) {
            is Resource.Processed -> showHomeState(resource.data)
            is Resource.Processing -> showLoading()
            is Resource.Error -> showError(resource.message)
        }
    }

    private fun bindNews(news: List<News2>) {
        newsAdapter.submitList(news)
    }

    private fun bindRadio(items: List<*>?) {
        // A null list and an empty list both hide the radio section.
        if (items.isNullOrEmpty()) {
            binding.homeRadioFragmentView.hide()
        } else {
            binding.homeRadioFragmentView.show()

            // Every non-empty emission replaces the child with a new HomeProRadioFragment instance
            // inside the container, even if one is already shown; childFragmentManager ties its
            // lifecycle to this fragment.
            val tx = childFragmentManager.beginTransaction()
            tx.replace(R.id.home_radio_fragment_view, HomeProRadioFragment::class.java, Bundle())
            tx.commit()
        }
    }

    // Nomenclature groups are observed but not used on this screen
    private fun bindNomenclatureGroups(group: NomenclatureGroup?) {
    }

    // Reload the home data
    private fun onRetryClick(view: View) {
        // Only asks the view model to reload; the screen changes when the resulting state arrives
        // through the state observer.
        viewModel.reload()
    }

    // Click on the "See more" button -> navigate to the list of News
    private fun onSeeMoreNewsClick(view: View?) {
        NewsListActivity.start(requireActivity())
    }

    // Called when a menu item is selected
    private fun onMenuItemSelected(
        parent: AdapterView<*>,
        view1: View?,
        position: Int,
        id: Long,
    ) {
        // The grid's adapter is built from a MenuItem list in createMenuAdapter, so every position
        // holds a MenuItem.
        val menuItem = parent.getItemAtPosition(position) as MenuItem
        openMenuItem(menuItem)
    }

    // Create the menu adapter
    private fun createMenuAdapter(): ArrayAdapter<*> {
        // One shared color value is passed to every menu entry.
        val color = Color.rgb(100, 200, 255)
        val menuItemArray = ArrayList<MenuItem>()
        // Grid positions follow the order in which entries are added here, not their leading
        // numbers: the first cell is 1, the second 11, the third 7.
        menuItemArray.add(
            MenuItem(
                1,
                R.drawable.ic_bible_circle,
                getString(R.string.option_bible),
                BibleActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                11,
                R.drawable.ic_reading,
                getString(R.string.option_reading_plan),
                ReadingPlanListActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                7,
                R.drawable.ic_words,
                getString(R.string.option_dallatix),
                DallatixHomeActivity::class.java,
                color,
            ),
        )
        // This is the only entry with a sixth argument (true); every other entry leaves it at
        // MenuItem's default.
        menuItemArray.add(
            MenuItem(
                8,
                R.drawable.ic_live,
                getString(R.string.live_home_title),
                LiveHomeActivity::class.java,
                color,
                true,
            ),
        )
        menuItemArray.add(
            MenuItem(
                5,
                R.drawable.ic_inscriptions,
                getString(R.string.option_event),
                EventHomeActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                3,
                R.drawable.ic_agenda,
                getString(R.string.option_diary),
                EventCalendarActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                6,
                R.drawable.ic_store,
                getString(R.string.option_group),
                SmallGroupsActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                4,
                R.drawable.ic_donnations,
                getString(R.string.option_donation),
                DonationsActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                2,
                R.drawable.ic_annotations,
                getString(R.string.option_note),
                NotesActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                10,
                R.drawable.ic_ebooks,
                getString(R.string.option_download),
                DownloadHomeActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                9,
                R.drawable.ic_prayer,
                getString(R.string.option_prayer),
                PrayerRequestActivity::class.java,
                color,
            ),
        )
        menuItemArray.add(
            MenuItem(
                12,
                R.drawable.ic_contact,
                getString(R.string.option_talk_to_us),
                ContactActivity::class.java,
                color,
            ),
        )

        // setMenuFlag casts the grid adapter back to MenuGridAdapter, so this must keep returning
        // that type.
        return MenuGridAdapter(requireActivity(), R.layout.item_home_main_menu, menuItemArray)
    }

    /**
     * Set-up click listeners for the
     * - reload button
     * - see more news button
     */
    private fun setupClickListeners() {
        // Click on the error view reloads the data
        binding.homeViewError.viewContainerError.setOnClickListener { onRetryClick(it) }
        // Click on the "See more" button -> navigate to the list of News
        binding.homeBtnSeeMore.setOnClickListener { v -> onSeeMoreNewsClick(v) }
    }

    /**
     * Add item decorations to the news list
     */
    private fun addItemDecorations() {
        // The three decorations below are applied together, so their offsets add up around each
        // item. This runs once per view from setupNews; calling it again on the same list would
        // stack another set.
        val resources = binding.itemsList.resources
        binding.itemsList.addItemDecoration(
            HorizontalSpacingDecoration(
                resources.getDimension(R.dimen.padding_or_margin_micro).toInt(),
                0,
            ),
        )
        binding.itemsList.addItemDecoration(
            MarginItemDecoration(
                resources.getDimension(R.dimen.padding_or_margin_micro).toInt(),
            ),
        )
        binding.itemsList.addItemDecoration(
            SpacingDividerDecoration(
                resources.getDimension(R.dimen.padding_or_margin_small).toInt(),
                true,
            ),
        )
    }

    /**
     * Set up the menu
     */
    private fun setupMenu() {
        binding.gridView.adapter = createMenuAdapter()
        binding.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onMenuItemSelected(parent, view, position, id)
            }
    }

    /**
     * Set up the news list
     */
    private fun setupNews() {
        // The adapter is a fragment field and outlives the view, so a recreated list is reattached
        // to the same adapter instance.
        binding.itemsList.adapter = newsAdapter

        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())

        // Let the parent scroll instead of the nested list
        binding.itemsList.isNestedScrollingEnabled = false

        addItemDecorations()
    }

    // BEGIN Home states handling

    /**
     * Show the error view with the given message
     *
     * @param message error message
     */
    private fun showError(message: String) {
        // Hides the loading, highlight, news and "See more" views so only the error container
        // remains visible.
        binding.homeMainGrpLoadingGroup.hide()
        binding.homeMainGrpHighlightGroup.hide()
        binding.homeMainGrpNewsGroup.hide()
        binding.homeBtnSeeMore.hide()

        binding.homeViewError.viewContainerError.show()
        // The error container also serves as the retry button wired in setupClickListeners.
        binding.homeViewError.messageText.text = message
    }

    /**
     * Open the menu item
     *
     * @param menuItem menu item to open
     */
    fun openMenuItem(menuItem: MenuItem) {
        // An item with a null classActivity does nothing when tapped.
        if (menuItem.classActivity != null) {
            val intent = Intent(requireContext(), menuItem.classActivity)
            // Extras are attached only when the item carries params; otherwise the activity is
            // started with a bare intent.
            if (menuItem.params != null) {
                intent.putExtras(menuItem.params)
            }
            startActivity(intent)
        }
    }

    /**
     * Show the loading state and hide everything else
     */
    private fun showLoading() {
        // Mirror of showError: only the loading group stays visible.
        binding.homeMainGrpLoadingGroup.show()
        binding.homeViewError.viewContainerError.hide()

        binding.homeMainGrpHighlightGroup.hide()
        binding.homeMainGrpNewsGroup.hide()
        binding.homeBtnSeeMore.hide()
    }

    /**
     * Hide the loading and error views
     */
    private fun hideLoadingAndError() {
        // Used by showHomeState before it sets each content section, so loading and error never
        // show alongside content.
        binding.homeMainGrpLoadingGroup.hide()
        binding.homeViewError.viewContainerError.hide()
    }

    /**
     * Set the menu flag
     *
     * @param menuFlag menu flag to set
     */
    fun setMenuFlag(menuFlag: Boolean) {
        // Requires setupMenu to have run. A null adapter or a different adapter type makes this
        // cast throw.
        val adapter = binding.gridView.adapter as MenuGridAdapter
        // The adapter is notified only when the flag actually changes, so repeated states with the
        // same flag do not redraw the grid.
        if (adapter.liveMode != menuFlag) {
            adapter.setLiveMode(menuFlag)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Show the home state
     *
     * @param state home state
     */
    fun showHomeState(state: HomeStarterState) {
        // Each section is toggled on its own, so any mix can appear. For example, isHighlight
        // true, hasNews() false and hasButton() true shows the highlight and the button but hides
        // the news group.
        hideLoadingAndError()
        if (state.isHighlight) {
            binding.homeMainGrpHighlightGroup.show()
        } else {
            binding.homeMainGrpHighlightGroup.hide()
        }
        if (state.hasNews()) {
            binding.homeMainGrpNewsGroup.show()
        } else {
            binding.homeMainGrpNewsGroup.hide()
        }
        if (state.hasButton()) {
            binding.homeBtnSeeMore.show()
        } else {
            binding.homeBtnSeeMore.hide()
        }

        // Pushes the state's menu flag into the grid adapter; this is why the menu must be set up
        // before the first state is observed.
        setMenuFlag(state.menuFlag())
    }

    // END Home states handling

    // BEGIN: Android life cycle

    // On create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container, so the root's layout_* attributes from XML are not
        // applied by the inflater.
        binding = HomeMainBinding.inflate(inflater)
        return binding.root
    }

    // On view created
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupMenu must run before observeViewModel, because a delivered state
        // reaches setMenuFlag, which reads the grid adapter.
        setupClickListeners()
        setupMenu()
        setupNews()

        // Listen for changes in the view model
        observeViewModel()
    }

    // END: Android life cycle

    companion object Factory {
        /**
         * The arguments Bundle is empty; the fragment reads nothing from it.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = HomeMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
