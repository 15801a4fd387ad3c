/*
 * Drives a home screen from a view model shared through Koin. The screen switches between loading,
 * error, empty and content panels as a home-state resource changes, and it fills the content
 * sections from several LiveData streams. Subclasses supply the list adapter, the data fetch and
 * the player visibility. onViewCreated runs the toolbar setup, data fetch, header, click
 * listeners, observers and the child list fragment in that order. Each of the four show methods
 * leaves exactly one of the loading, error, empty and scroll panels visible. The header photo and
 * logo come from the view model's user, with placeholders when there is no user.
 */
package br.com.velrerix.presentation.home.pro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import data.response.Resource

import exclusive.ExclusiveContentFragment
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.loadImage
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.HomeAdapter
import br.com.velrerix.presentation.home.HomeStarterState
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.presentation.dallatix.DallatixListener
import br.com.velrerix.presentation.dallatix.DallatixModel
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListType
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailActivity
import br.com.velrerix.presentation.user.profile.ProfileActivity
import br.com.velrerix.xmission.R

import app.paging.PagedList
import app.paging.PageMeta
import app.dallatix.Dallatix
import app.databinding.HomeProFragmentBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.util3.AlertDialogHelper
import app.util3.DrawableLoader

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * As the activity's ToolbarHost it returns its own toolbar and an empty title, and it reports
 * false from handleBackPress.
 */
abstract class HomeProFragment : Fragment(), HomeProActivity.ToolbarHost {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var binding: HomeProFragmentBinding

    /**
     * Stays null until addDallatixListFragment runs, so a highlights list delivered before then is
     * dropped by the safe call in onPreachesChanged.
     */
    private var dallatixListFragment: DallatixListFragment? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same state.
     */
    private val viewModel: HomeProViewModel by sharedViewModel()

    abstract val adapter: HomeAdapter<*>

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTitle(): String = ""

    abstract fun setPlayerVisible(visible: Boolean)

    private fun onUnreadCountChanged(unreadCount: Int) {
        updateNotificationBadge(unreadCount)
    }

    private fun onPreachesChanged(preaches: List<Dallatix>) {
        // Wraps the complete list as a single page whose PageMeta holds only zero and null values.
        dallatixListFragment?.setPagedList(PagedList(PageMeta(0L, null, 0L, 0L), preaches))
    }

    private fun onHomeStateChanged(resource: Resource<HomeStarterState>) {
        // Idle leaves every panel as it is; the other three states each hand off to a show or bind
        // method.
        when (resource) {
            is Resource.Processed<HomeStarterState> -> bindHome(resource.data)
            is Resource.Processing -> showLoading()
            is Resource.Error -> showError(resource.message)
            is Resource.Idle -> Unit
        }
    }

    private fun onRadioListChanged(radios: List<*>?) {
        // Each non-empty emission replaces the container with a new HomeProRadioFragment, and the
        // list itself is not put into the empty Bundle; a null or empty list only hides the
        // container.
        if (!radios.isNullOrEmpty()) {
            binding.homeRadioFragmentView.show()
            requireActivity().supportFragmentManager.beginTransaction().replace(
                R.id.home_radio_fragment_view,
                HomeProRadioFragment::class.java,
                Bundle(),
            ).commit()
        } else {
            binding.homeRadioFragmentView.hide()
        }
    }

    private fun onLastDallatixChanged(dallatix: Dallatix?) {
        openDallatixDetail(dallatix)
    }

    open fun openProfile(unreadCount: Int) {
        ProfileActivity.launchWithUnreadCount(requireActivity(), unreadCount)
    }

    open fun openLiveHome() {
        LiveHomeActivity.start(requireActivity(), getString(R.string.live_home_title))
    }

    fun openDallatixDetail(dallatix: Dallatix?) {
        // A null dallatix leaves the previously bound presenter in place.
        dallatix?.let {
            // The listener opens the detail screen for the clicked item, with a null id becoming
            // 0; 556 is passed unchanged as the third argument.
            binding.presenter = DallatixModel(
                it,
                object : DallatixListener {
                    override fun onDallatixClick(dallatix: Dallatix) {
                        DallatixDetailActivity.start(
                            requireActivity(),
                            dallatix.id ?: 0,
                            556,
                        )
                    }
                },
            )
        }
    }

    /**
     * The content panel is shown first, and showEmpty replaces it only when none of the four
     * sections has data. Otherwise each section is toggled on its own. For example, with only news
     * present, the last-dallatix card, list and banner are hidden and the news group is shown.
     * Player and live-button visibility do not count toward emptiness.
     */
    open fun bindHome(home: HomeStarterState) {
        showContent()

        when {
            home.hasLastDallatix() || home.hasPreaches() || home.hasBanners() || home.hasNews() -> {
                if (home.hasLastDallatix()) {
                    binding.homeContainerLastDallatix.root.show()
                } else {
                    binding.homeContainerLastDallatix.root.hide()
                }
                if (home.hasPreaches()) {
                    binding.homeProDallatixList.show()
                } else {
                    binding.homeProDallatixList.hide()
                }
                if (home.hasBanners()) {
                    binding.homeGroupBanner.show()
                } else {
                    binding.homeGroupBanner.hide()
                }
                if (home.hasNews()) {
                    binding.homeGroupNews.show()
                } else {
                    binding.homeGroupNews.hide()
                }

                setPlayerVisible(home.isPlayerVisible)
                setLiveButtonVisible(home.isLiveButtonVisible)
            }

            else -> {
                showEmpty()
            }
        }
    }

    /**
     * The panels are switched before the label is set, and the label takes the message as given.
     */
    fun showError(message: String) {
        binding.homeViewLoading.root.hide()
        binding.homeViewError.container.show()
        binding.homeContainerScroll.hide()
        binding.homeViewEmpty.containerEmpty.hide()
        binding.homeViewError.label.text = message
    }

    fun showLoading() {
        binding.homeViewLoading.root.show()
        binding.homeViewError.container.hide()
        binding.homeContainerScroll.hide()
        binding.homeViewEmpty.containerEmpty.hide()
    }

    fun showContent() {
        binding.homeViewEmpty.containerEmpty.hide()
        binding.homeViewLoading.root.hide()
        binding.homeViewError.container.hide()
        binding.homeContainerScroll.show()
    }

    open fun showExclusiveContentDialog() {
        val dialog = ExclusiveContentFragment.newInstance()
        dialog.show(requireActivity().supportFragmentManager, "ExclusiveContentFragment")
    }

    fun setLiveButtonVisible(visible: Boolean) {
        if (visible) {
            binding.homeContainerBtnLive.show()
        } else {
            binding.homeContainerBtnLive.hide()
        }
    }

    /**
     * Only a positive count shows the badge; zero or a negative count hides it.
     */
    fun updateNotificationBadge(unreadCount: Int) {
        if (unreadCount > 0) {
            binding.homeViewNotificationBadge.show()
        } else {
            binding.homeViewNotificationBadge.hide()
        }
    }

    private fun onProfileClick(view: View) {
        // Requires unreadCount to already hold a value, because !! throws NullPointerException
        // when it has none.
        openProfile(viewModel.unreadCount.value!!)
    }

    private fun onLiveClick(view: View) {
        openLiveHome()
    }

    /**
     * Both retry handlers only call reload, and the resulting state reaches the panels through
     * onHomeStateChanged.
     */
    private fun onErrorRetryClick(view: View) {
        viewModel.reload()
    }

    private fun onEmptyRetryClick(view: View) {
        viewModel.reload()
    }

    private fun onNewsClick(view: View) {
        NewsListActivity.start(requireActivity())
    }

    /**
     * Shows a dialog with fixed text whose button runs onDialogDismiss.
     */
    private fun onVersionLongClick(view: View): Boolean {
        val dialog = AlertDialogHelper.create(
            requireActivity(),
            "Versão App",
            "Nome: 25.38.2\n\nCódigo: 12538002",
            ::onDialogDismiss,
            getString(R.string.ok),
        )
        dialog.show()
        // Returning false tells Android the long click was not consumed.
        return false
    }

    private fun onDialogDismiss(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Open so subclasses can replace or extend the wiring. The error and empty containers act as
     * retry buttons, and a long press on the logo opens the version dialog.
     */
    open fun setupClickListeners() {
        binding.shareImage.setOnClickListener(::onProfileClick)
        binding.homeContainerBtnLive.setOnClickListener(::onLiveClick)
        binding.homeViewError.container.setOnClickListener(::onErrorRetryClick)
        binding.homeViewEmpty.containerEmpty.setOnClickListener(::onEmptyRetryClick)
        binding.button.setOnClickListener(::onNewsClick)
        binding.homeContentImageLogo.setOnLongClickListener(::onVersionLongClick)
    }

    abstract fun fetchHomeData()

    @Suppress("detekt.LongMethod")
    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again when onViewCreated runs for a new view.
        viewModel.featured.observe(viewLifecycleOwner, ::onLastDallatixChanged)
        viewModel.news.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
        viewModel.banners.observe(viewLifecycleOwner) { banners -> binding.banner.setBanners(banners) }
        viewModel.unreadCount.observe(viewLifecycleOwner, ::onUnreadCountChanged)
        viewModel.highlights.observe(viewLifecycleOwner, ::onPreachesChanged)
        viewModel.state.observe(viewLifecycleOwner, ::onHomeStateChanged)
        viewModel.radios.observe(viewLifecycleOwner, ::onRadioListChanged)
        // An observer is registered, but ignoreUpdate discards every value it receives.
        viewModel.nomenclatures.observe(viewLifecycleOwner, ::ignoreUpdate)
    }

    @Suppress("UnusedPrivateMember", "EmptyFunctionBlock")
    private fun ignoreUpdate(data: Any) {
    }

    /**
     * A refresh from the host only redraws the user header; it does not reload home data.
     */
    override fun refreshContent() {
        updateUserHeader()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and its root becomes the fragment's view.
        binding = HomeProFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps run after the binding exists. LiveData delivers to these observers only once the
        // view lifecycle is started, which is after addDallatixListFragment has assigned
        // dallatixListFragment.
        setupToolbar()
        loadData()
        updateUserHeader()
        setupClickListeners()
        observeViewModel()
        addDallatixListFragment()
    }

    private fun addDallatixListFragment() {
        val params = DallatixListParams(DallatixListType.HOME_PREACHES)
        // The instance is kept in the field so that onPreachesChanged can push later highlight
        // lists into it.
        dallatixListFragment = DallatixListFragment.newInstance(params) as DallatixListFragment

        // Uses the activity's fragment manager; commit schedules the transaction rather than
        // running it at once.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.home_pro_dallatix_list, dallatixListFragment!!)
            .commit()
    }

    fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
    }

    open fun updateUserHeader() {
        // With a user, the photo is circle-cropped, shown with a placeholder while loading, cached
        // on disk as source data and cross-faded in. Without a user, only the profile image is set
        // to the placeholder and the logo is left unchanged.
        viewModel.user?.let { user ->
            Glide.with(this)
                .load(user.photo)
                .placeholder(
                    DrawableLoader.createPlaceholder(
                        requireActivity(),
                        R.drawable.img_placeholder_profile,
                        R.color.on_primary_alternative,
                    ),
                )
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.shareImage)

            if (!user.tertiaryGroup?.logo.isNullOrBlank()) {
                // Clearing first removes the previous drawable before loadImage runs with the
                // group's logo; a null or blank logo uses the bundled toolbar logo instead.
                binding.homeContentImageLogo.setImageDrawable(null)
                binding.homeContentImageLogo.loadImage(user.tertiaryGroup?.logo)
            } else {
                binding.homeContentImageLogo.setImageDrawable(
                    DrawableLoader.getDrawable(requireContext(), R.drawable.ic_logo_toolbar),
                )
            }
        } ?: run {
            binding.shareImage.setImageDrawable(
                DrawableLoader.createPlaceholder(
                    requireActivity(),
                    R.drawable.img_placeholder_profile,
                    R.color.on_primary_alternative,
                ),
            )
        }
    }

    fun loadData() {
        // A thin entry point; what gets fetched depends entirely on the subclass.
        fetchHomeData()
    }

    fun showEmpty() {
        binding.homeViewEmpty.containerEmpty.show()
        binding.homeViewLoading.root.hide()
        binding.homeViewError.container.hide()
        binding.homeContainerScroll.hide()

        // Sets the empty panel's fixed message every time the panel is shown.
        binding.homeViewEmpty.txtEmpty.setText(R.string.home_pro_msg_empty)
    }

    /**
     * The fragment never handles the back press itself, whatever the state.
     */
    override fun handleBackPress(): Boolean = false
}
