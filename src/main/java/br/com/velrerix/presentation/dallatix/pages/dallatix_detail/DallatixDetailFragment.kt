/*
 * Shows the detail page for one Dallatix item, picked by an integer content id that reaches the
 * Koin view model through parametersOf. Each DallatixDetailModel the view model emits picks a
 * header: a YouTube player, a cover image colored from a Palette swatch, an audio player inside
 * the app bar, or a plain toolbar. The same model picks a body: a tab pager or a single child
 * fragment. Child fragments go into this layout's containers through the activity's
 * supportFragmentManager. The fields playMedia, durationMillis and currentTimeMillis record which
 * medium is playing, and onStop turns them into a play-time report to the view model.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import analytics.AnalyticsTracker
import appbar.AppBarStateChangeListener
import app.ui.theme.StatusBarFragment
import app.databinding.DallatixDetailFragmentBinding
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.Dallatix
import share.ShareHelper
import app.util3.KeyboardUtils
import util.ShareUtils
import app.util3.SnackbarHelper
import app.util3.VideoIdParser
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import share.ShareContent
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListType
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioFragment
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioListener
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text.DallatixDetailTextFragment
import br.com.velrerix.xmission.R

/**
 * Implements DallatixDetailAudioListener so the audio child fragment can call onFinished on it.
 * Every child transaction uses requireActivity().supportFragmentManager, so the children belong to
 * the activity's manager, not to childFragmentManager.
 */
class DallatixDetailFragment() : StatusBarFragment(), DallatixDetailAudioListener {
    /**
     * Flips on every onConfigurationChanged call, whatever the new orientation is.
     */
    private var landscapeToggle: Boolean = false
    private lateinit var binding: DallatixDetailFragmentBinding
    /**
     * Filled once, from the vibrant swatch of the first cover bitmap that has one. Together with
     * titleColor it must be non-null before applyColorsToViews changes anything.
     */
    private var backgroundColor: Int? = null
    private var titleColor: Int? = null
    private var downloadListFragment: DownloadListFragment? = null

    private var relatedListFragment: DallatixListFragment? = null
    private lateinit var listParams: DallatixListParams
    /**
     * Set by the one-argument constructor, and again in onCreate from arguments. An instance the
     * system recreates with the no-argument constructor therefore gets its id back. It stays null
     * if no argument was stored.
     */
    var contentId: Int? = null
        private set
    private var textFragment: DallatixDetailTextFragment? = null
    private var audioFragment: DallatixDetailAudioFragment? = null
    private var youTubeFragment: YouTubePlayerSupportFragmentX? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var pagerAdapter: DallatixDetailPagerAdapter? = null
    /**
     * Reset to false in onViewCreated; onLoaded starts the video only while this is true.
     */
    private var autoPlay: Boolean = false
    /**
     * Names the medium whose progress onStop reports; null means nothing is reported. TEXT comes
     * from updatePlayMedia, VIDEO from the player's onPlaying, and AUDIO from onFinished.
     */
    private var playMedia: DallatixPlayMedia? = null
    /**
     * durationMillis and currentTimeMillis are written only by updatePlaybackProgress and read in
     * onStop.
     */
    private var durationMillis: Int? = null
    private var currentTimeMillis: Int? = null
    /**
     * currentTimeMillis * 100 / durationMillis. For example, 30000 of 120000 ms gives 25.0.
     */
    var progressPercent: Double = 0.0
        private set

    /**
     * Created on first access, with contentId as its parameter. That first access is setViewModel
     * in onCreateView, which runs after onCreate has restored contentId.
     */
    val viewModel: DallatixDetailViewModel by viewModel { parametersOf(contentId) }

    /**
     * Puts the id both in the field and in the arguments Bundle, because only the Bundle survives
     * recreation of the fragment.
     */
    constructor(contentId: Int) : this() {
        this.contentId = contentId
        arguments = Bundle().apply { putInt(ARG_CONTENT_ID, contentId) }
    }

    /**
     * Configuration for the single-body related downloads list shown by showRelatedDownloads.
     */
    private val relatedDownloadArgs: DownloadListConfig =
        DownloadListConfig(
            DownloadListType.DALLATIX_RELATED_LIST,
            DownloadListFrom.RECEIVE,
            false
        )

    private val handler = Handler()
    private val delayMillis = 2000L

    companion object {
        private const val API_KEY = "YOUR_YOUTUBE_API_KEY"
        /**
         * Key under which the content id is kept in the arguments Bundle.
         */
        private const val ARG_CONTENT_ID = "content_id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DallatixDetailFragmentBinding.inflate(inflater)
        // With the view's lifecycle as owner, LiveData used in binding expressions stops updating
        // once the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites contentId only when the key is present, so a missing argument leaves the
        // constructor's value alone.
        arguments?.takeIf { it.containsKey(ARG_CONTENT_ID) }?.let { contentId = it.getInt(ARG_CONTENT_ID) }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar must be the support action bar before observeModel sets titles on it.
        setupToolbar()
        clearAutoPlay()
        observeActions()
        observeModel()
        // The related list is added only on a fresh start, because the activity's manager restores
        // an added fragment by itself. After a restore, relatedListFragment stays null, so
        // observeRelatedList registers nothing.
        if (savedInstanceState == null) showRelatedList()
        observeShare()
    }

    private fun observeShare() {
        // On SUCCESS the data is cast to ShareContent, and the title is read from the latest
        // dallatixResponse, or "" when that is absent. ERROR shows a snackbar. Any other status is
        // ignored.
        viewModel.shareResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> (response.data as ShareContent).let { content ->
                    ShareHelper(requireContext(), content).shareDallatix((viewModel.dallatixResponse.value?.data as? Dallatix)?.title ?: "")
                }
                Status.ERROR -> SnackbarHelper.showMessageWithCallback(
                    requireContext(),
                    binding.root,
                    R.string.share_error,
                )
                else -> {}
            }
        }
    }

    private fun clearAutoPlay() {
        autoPlay = false
    }

    /**
     * Sets TEXT only for an item with no video, that is not audio-only, and whose percent is
     * non-null and at most 100. For example, percent 40.0 gives TEXT, while null or 120.0 leaves
     * playMedia unchanged. It never clears a value already set.
     */
    private fun updatePlayMedia(model: DallatixDetailModel) {
        if (!model.hasVideo()
            && !model.isAudioOnly()
            && model.dallatix().percent?.let { it <= 100.0 } == true
        ) {
            playMedia = DallatixPlayMedia.TEXT
        }
    }

    private fun observeActions() {
        // Payloads are cast with as?, so a payload that is not a String reaches the handler as
        // null.
        viewModel.actionPayload.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                DallatixDetailAction.SHARE -> shareContent(event.payload as? String)
                DallatixDetailAction.ADD_TO_MY_LIST -> addToMyList(event.payload as? String)
                DallatixDetailAction.PAUSE_YOUTUBE -> pausePlayer()
                else -> {}
            }
        }
    }

    private fun observeModel() {
        // A null emission is ignored. Otherwise the title is set first, and applyModel may then
        // replace it, for example when the image is missing or fails to load.
        viewModel.dallatixModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                binding.toolbar.title = it.title()

                applyModel(it)
                showContent(it)
                observeRelatedList()
                updatePlayMedia(it)
                showSmallGroups(model.dallatix())
            }
        }
    }

    private fun showSmallGroups(dallatix: Dallatix) {
        // The tag component is hidden when smallGroups is null or empty; otherwise it is set up
        // with the list and fixed remaining arguments.
        if (dallatix.smallGroups.isNullOrEmpty()) binding.tagComponent.hide() else binding.tagComponent.setup(
            dallatix.smallGroups,
            null,
            null,
            false
        )
    }

    /**
     * Header precedence is video, then image, then audio-only, then plain. An item with both a
     * video and an image shows only the player. urlVideo()!! relies on hasVideo() meaning that the
     * URL is present.
     */
    private fun applyModel(model: DallatixDetailModel) {
        if (model.hasVideo()) {
            showVideo(model.urlVideo()!!)
        } else if (model.hasImage()) {
            // The second argument is true unless the item is audio-only, in which case the image
            // gets the compact audio layout instead of the swatch colors.
            loadThumbnail(model.dallatix(), !model.isAudioOnly())
        } else {
            if (model.isAudioOnly()) {
                hideTitle()
                showAudioOnAppBar(model)
            } else {
                hideTitle()
                resetHeaderHeight()
            }
        }
    }

    private fun hideTitle() {
        binding.titleText.hide()
    }

    private fun resetHeaderHeight() {
        with(binding.appBar) {
            val lp = layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning layoutParams back is what makes the view request a new layout with the
            // changed height.
            layoutParams = lp
        }
    }

    private fun observeRelatedList() {
        // An empty related list hides the comments container. Success or error shows it. Other
        // statuses leave it as it is.
        relatedListFragment?.relatedList?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.EMPTY_RESPONSE -> binding.commentsFragment.hide()
                Status.SUCCESS, Status.ERROR -> binding.commentsFragment.show()
                else -> {}
            }
        }
    }

    private fun showContent(model: DallatixDetailModel) {
        model.pagerConfigurations().let {
            // More than one configuration gives tabs. Exactly one gives a single child fragment.
            // None returns without adding any body.
            if (it.size > 1) {
                showPager(model)
            } else {
                when (it.firstOrNull()) {
                    DallatixDetailPagerAdapterConfiguration.TEXT -> {
                        showTextFragment(model)
                    }
                    DallatixDetailPagerAdapterConfiguration.RELATED_DOWNLOAD_LIST -> {
                        showRelatedDownloads(model)
                    }
                    DallatixDetailPagerAdapterConfiguration.AUDIO -> {
                        showAudioFragment(model)
                    }
                    else -> return
                }
            }
        }
    }

    private fun showPager(model: DallatixDetailModel) {
        pagerAdapter = DallatixDetailPagerAdapter(
            requireActivity(),
            model.dallatix(),
            this,
            model.pagerConfigurations(),
            model.dallatix().downloads,
        )

        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so the page changes only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getString(viewModel.dallatixModel.value?.pagerTitleResourceIds()?.get(position) ?: 0)
        }.attach()

        // Keeps a reference to the pager's audio page, so progress reads and clearViewModelState
        // reach it.
        if (model.pagerConfigurations().contains(DallatixDetailPagerAdapterConfiguration.AUDIO)) {
            audioFragment = pagerAdapter?.requireAudioFragment()
        }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // A placeholder title, replaced when the first model arrives.
        binding.toolbar.title = getString(R.string.dallatix_detail_toolbar_title)
    }

    private fun showTextFragment(model: DallatixDetailModel) {
        textFragment = DallatixDetailTextFragment(model.dallatix())
        // commitAllowingStateLoss runs even after the activity has saved its state. If the
        // transaction is lost, LiveData redelivers the latest model to the new observer, which
        // adds the fragment again.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.dallatix_detail_text_fragment, textFragment!!).commitAllowingStateLoss()
    }

    private fun showRelatedDownloads(model: DallatixDetailModel) {
        downloadListFragment = DownloadListFragment(relatedDownloadArgs)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.dallatix_detail_related_download_list, downloadListFragment!!).commitAllowingStateLoss()

        // All downloads are submitted as one page with zeroed paging metadata; a null downloads
        // list becomes an empty one.
        downloadListFragment!!.submitList(
            PagedList(
                PageMeta(0L, null, 0L, 0L),
                model.dallatix().downloads ?: emptyList()
            )
        )
    }

    private fun showAudioFragment(model: DallatixDetailModel) {
        audioFragment = DallatixDetailAudioFragment(model.dallatix(), this)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.dallatix_detail_audio_content, audioFragment!!)
            .commitAllowingStateLoss()
    }

    private fun showAudioOnAppBar(model: DallatixDetailModel) {
        // Without its header, the audio player sits inside the app bar. The app bar takes the page
        // background color and a fixed height of 300dp, converted to pixels by display density; at
        // density 2.0 that is 600px.
        audioFragment = DallatixDetailAudioFragment(model.dallatix(), this, showHeader = false)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.dallatix_detail_audio_content_on_app_bar,
                audioFragment!!
            )
            .commitAllowingStateLoss()

        binding.appBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background
            )
        )

        binding.appBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background
            )
        )

        with(binding.appBar) {
            val lp = layoutParams
            lp.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300F, resources.displayMetrics
            ).toInt()
            layoutParams = lp
        }

        binding.infoLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        binding.appBar.setExpanded(true)
    }

    private fun applyAudioImageLayout(dallatix: Dallatix) {
        // The compact audio player goes in the app bar's image container. The cover is set to
        // 300dp and the app bar to 400dp, so the app bar is 100dp taller than the cover.
        audioFragment = DallatixDetailAudioFragment(dallatix, this, showHeader = false, compact = true)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.dallatix_detail_audio_content_on_app_bar_with_image,
                audioFragment!!
            )
            .commitAllowingStateLoss()

        with(binding.coverImage) {
            val lp = layoutParams
            lp.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300F, resources.displayMetrics
            ).toInt()
            layoutParams = lp
        }

        with(binding.appBar) {
            val lp = layoutParams
            lp.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 400F, resources.displayMetrics
            ).toInt()
            layoutParams = lp
        }
    }

    private fun showRelatedList() {
        listParams = DallatixListParams(DallatixListType.RELATED_LIST, contentId)
        // The cast throws if newInstance returns another fragment type. The list is keyed by
        // RELATED_LIST and contentId, which may be null.
        relatedListFragment = DallatixListFragment.newInstance(listParams) as DallatixListFragment
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.dallatix_detail_related_list, relatedListFragment!!).commitAllowingStateLoss()
    }

    private fun addToMyList(id: String?) {
    }

    private fun shareContent(url: String?) {
        // The URL from the SHARE action payload may be null and is passed on as it is.
        ShareUtils.shareText(
            requireContext(), getString(R.string.dallatix_detail_share),
            url, getString(R.string.share_app_title)
        )
    }

    private fun applyColorsToViews() {
        // Copies the mutable fields to locals so Kotlin can smart-cast them to non-null Int.
        val backgroundColorSafe = backgroundColor
        val titleColorSafe = titleColor

        if (backgroundColorSafe != null && titleColorSafe != null) {
            binding.collapsingToolbar.setContentScrimColor(backgroundColorSafe)
            binding.appBar.setBackgroundColor(backgroundColorSafe)

            // Forces full opacity; for example 0x80FFFFFF becomes 0xFFFFFFFF.
            val collapsedTitleColor = ColorUtils.setAlphaComponent(titleColorSafe, 255)

            binding.toolbar.setTitleTextColor(collapsedTitleColor)
            binding.collapsingToolbar.setCollapsedTitleTextColor(collapsedTitleColor)

            val upArrow = binding.toolbar.navigationIcon
            // navigationIcon exists because setupToolbar enabled the up arrow. MULTIPLY tints the
            // arrow with the title color.
            upArrow!!.setColorFilter(collapsedTitleColor, PorterDuff.Mode.MULTIPLY)
            binding.toolbar.navigationIcon = upArrow

            binding.infoLayout.setBackgroundColor(backgroundColorSafe)
            binding.infoLayout.visibility = View.VISIBLE
            binding.coverImage.visibility = View.VISIBLE
            binding.appBar.setExpanded(true)

            tintShareIcon(collapsedTitleColor)
        }
    }

    private fun tintShareIcon(color: Int) {
        val item = binding.toolbar.menu.findItem(R.id.action_share)
        // MenuItem.iconTintList exists only from API 26, so on older versions the share icon keeps
        // its own color.
        if (Build.VERSION.SDK_INT >= 26) {
            item.iconTintList = ColorStateList.valueOf(color)
        }
    }

    private fun hideStatusBar() {
        // Using FLAG_FULLSCREEN as both value and mask turns on just that flag.
        requireActivity().window
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
    }

    private fun addPlayerFragment() {
        // commitNow attaches the player fragment at once, replacing whatever is in viewPlayer.
        // youTubeFragment must already have been created by showVideo.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.viewPlayer, youTubeFragment!!, "").commitNow()
    }

    /**
     * Android calls this only when the activity handles orientation changes itself; otherwise the
     * fragment is recreated instead. Landscape or undefined hides the keyboard and goes
     * fullscreen; any other orientation shows the status bar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_LANDSCAPE -> {
                KeyboardUtils.hide(requireActivity())
                hideStatusBar()
            }
            else -> {
                showStatusBar()
            }
        }

        updateLayoutForOrientation(newConfig)
        landscapeToggle = !landscapeToggle
    }

    private fun showStatusBar() {
        requireActivity().window
            .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun updateLayoutForOrientation(newConfig: Configuration) {
        // Landscape or undefined makes the container fill its parent. Portrait sets its height to
        // 0 and its width to match the parent. Other orientations leave it unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_LANDSCAPE -> {
                val params = binding.container.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.container.invalidate()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                val params = binding.container.layoutParams
                params.height = 0
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.container.invalidate()
            }
            else -> {
            }
        }
    }

    private fun loadThumbnail(dallatix: Dallatix, shouldRedirectAudio: Boolean) {
        val image = dallatix.image
        // With no image, the title is shown in the toolbar and the cover and info views are
        // hidden.
        if (image == null) {
            binding.toolbar.title = dallatix.title
            resetPlayerViews()
        } else {
            // Glide.with(this) ties the request to this fragment's lifecycle. Both listener
            // methods return false, so Glide still handles the target itself.
            Glide.with(this)
                .asBitmap()
                .load(dallatix.image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(BitmapTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.toolbar.title = dallatix.title
                        resetPlayerViews()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Glide passes a bitmap on success, which the !! relies on.
                        val palette: Palette = Palette.from(resource!!).generate()
                        // Colors are taken only once: after both fields are set, later loads keep
                        // them. For audio-only items they are not applied here, but onResume
                        // applies them later.
                        if (palette.vibrantSwatch != null && backgroundColor == null && titleColor == null) {
                            backgroundColor = palette.vibrantSwatch!!.rgb
                            titleColor = palette.vibrantSwatch!!.titleTextColor
                            if (shouldRedirectAudio) applyColorsToViews()
                        }
                        if (!shouldRedirectAudio) {
                            binding.appBar.setExpanded(true)
                            applyAudioImageLayout(dallatix)
                        }

                        // Runs on every successful load, and each run adds one more offset
                        // listener.
                        attachAppBarListener()
                        return false
                    }
                })
                .into(binding.coverImage)
        }
    }

    private fun attachAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(
            object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                    // Only the collapsed state shows the title. Every other state clears it, so
                    // the title does not overlap the cover image.
                    val shouldShowTitle = state == AppBarStateChangeListener.COLLAPSED
                    // The title is read from the model when the event fires, so a missing model
                    // gives a null title.
                    binding.toolbar.title =
                        if (shouldShowTitle) viewModel.dallatixModel.value?.title() else ""
                }
            }
        )
    }

    private fun resetPlayerViews() {
        // Hides the cover and info views and lets the app bar shrink to its content.
        binding.coverImage.visibility = View.GONE
        binding.infoLayout.visibility = View.GONE
        binding.appBar.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            // The result comes back through shareResponse, which observeShare handles.
            viewModel.share()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dallatix_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onFinished() {
        // Called by the audio fragment. It marks AUDIO as the reported medium and pauses the
        // video, so the two do not play together.
        playMedia = DallatixPlayMedia.AUDIO
        pausePlayer()
    }

    private fun pausePlayer() {
        // Does nothing when there is no player or it is not playing.
        if (youTubePlayer?.isPlaying == true) {
            youTubePlayer?.pause()
        }
    }

    private fun showVideo(id: String) {
        // The cover is hidden because the player takes the header. initialize answers later
        // through the listener, while addPlayerFragment attaches the fragment right away.
        resetPlayerViews()
        youTubeFragment = YouTubePlayerSupportFragmentX.newInstance()
        youTubeFragment?.initialize(
            API_KEY,
            object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider?,
                    player: YouTubePlayer?,
                    wasRestored: Boolean
                ) {
                    setupPlayer(player, id, wasRestored)
                }

                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider?,
                    result: YouTubeInitializationResult?
                ) {
                    onPlayerFailed()
                }
            }
        )
        addPlayerFragment()
    }

    private fun setupPlayer(player: YouTubePlayer?, id: String, restored: Boolean) {
        // When restored is true, the player keeps its previous video and style, so nothing is
        // cued. cueVideo loads the video without playing it; onLoaded then plays it only if
        // autoPlay is set.
        youTubePlayer = player
        youTubePlayer?.setFullscreen(false)

        youTubePlayer?.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
            override fun onPlaying() {
                // Playing marks VIDEO as the reported medium, shows full controls and clears the
                // audio fragment's state. Pausing switches back to minimal controls.
                playMedia = DallatixPlayMedia.VIDEO
                youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                audioFragment?.clearViewModelState()
            }

            override fun onPaused() {
                youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            }

            override fun onStopped() {
            }

            override fun onBuffering(isBuffering: Boolean) {
            }

            override fun onSeekTo(newPositionMillis: Int) {
            }
        })

        youTubePlayer?.setPlayerStateChangeListener(object :
            YouTubePlayer.PlayerStateChangeListener {
            override fun onLoading() {
            }

            override fun onLoaded(videoId: String?) {
                if (autoPlay) youTubePlayer?.play()
            }

            override fun onAdStarted() {
            }

            override fun onVideoStarted() {
                // Resumes from the stored progress once playback really starts and the duration is
                // known.
                if (viewModel.dallatixModel.value != null) seekToPosition(viewModel.dallatixModel.value!!)
            }

            override fun onVideoEnded() {
                youTubePlayer?.pause()
                youTubePlayer?.setFullscreen(false)
            }

            override fun onError(errorReason: YouTubePlayer.ErrorReason?) {
            }
        })

        if (!restored) {
            youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            youTubePlayer?.cueVideo(VideoIdParser.parse(id))
        }

        youTubePlayer?.setFullscreenControlFlags(8)
        // Entering fullscreen requests landscape and leaving it requests portrait, which in turn
        // reaches onConfigurationChanged.
        youTubePlayer?.setOnFullscreenListener { b: Boolean ->
            if (b) requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun seekToPosition(model: DallatixDetailModel) {
        // For example, a duration of 200000 ms at 25% seeks to 50000. At 100% or more it seeks to
        // 199999, just before the end. A percent of 0 or none does not seek at all.
        val percent = model.mediaProgress(DallatixPlayMedia.VIDEO)?.percent ?: 0.0

        if (percent > 0.0) {
            val position = if (percent < 100.0) {
                youTubePlayer?.durationMillis?.times((percent / 100)) ?: 0
            } else {
                (youTubePlayer?.durationMillis?.minus(1)) ?: 0
            }
            youTubePlayer?.seekToMillis(position.toInt())
        }
    }

    override fun onStop() {
        updatePlaybackProgress()

        // Reports only when duration, current time and medium are all non-null and both times are
        // above zero. For TEXT, that means 1000 of 1000 ms.
        durationMillis?.let { duration ->
            currentTimeMillis?.let { currentTime ->
                playMedia?.let { play ->
                    when {
                        duration > 0 && currentTime > 0 -> {
                            viewModel.updatePlayTime(duration, currentTime, play)
                        }
                    }
                }
            }
        }

        // The player is paused before super.onStop().
        pausePlayer()
        super.onStop()
    }

    override fun onPause() {
        // Also pauses on onPause, so the video stops while the fragment is only partly hidden.
        pausePlayer()
        super.onPause()
    }

    /**
     * Reads the times from the active medium; TEXT uses fixed values, which give 100%. Null or
     * negative values are clamped to 0. A duration of 0 gives NaN or Infinity, since Double
     * division does not throw, and onStop then skips the report.
     */
    internal fun updatePlaybackProgress() {
        playMedia?.let { play ->
            when (play) {
                DallatixPlayMedia.AUDIO -> {
                    durationMillis = audioFragment?.getMediaPlayer()?.duration
                    currentTimeMillis = audioFragment?.getMediaPlayer()?.progress
                }

                DallatixPlayMedia.VIDEO -> {
                    durationMillis = youTubePlayer?.durationMillis
                    currentTimeMillis = youTubePlayer?.currentTimeMillis
                }

                DallatixPlayMedia.TEXT -> {
                    durationMillis = 1000
                    currentTimeMillis = 1000
                }
            }

            durationMillis = maxOf(0, durationMillis ?: 0)
            currentTimeMillis = maxOf(0, currentTimeMillis ?: 0)

            progressPercent = (currentTimeMillis!!.toDouble() * 100) / durationMillis!!.toDouble()
        }
    }

    private fun onPlayerFailed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The related list lives in the activity's manager, so results are passed to it directly.
        relatedListFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // The color fields outlive the view, so a rebuilt or resumed view gets the stored colors
        // again.
        applyColorsToViews()

        trackScreenView()
    }

    private fun trackScreenView() {
        // Logs a screen_view event on every resume, adding content_id only when it is known.
        AnalyticsTracker().apply {
            putString("screen_name", "dallatix_detail")
            contentId?.let { putInt("content_id", it) }
            logEvent(requireContext(), "screen_view")
        }
    }
}
