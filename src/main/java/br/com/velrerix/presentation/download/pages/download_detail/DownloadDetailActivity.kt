/*
 * Shows the detail screen for one download and lets the user save, open or share it. The id comes
 * from a deep link's "id" query parameter, or else from an int extra, and is passed to the view
 * model. onCreate binds the view model and then observes three of its LiveData streams.
 * downloadDetail fills the header, title, related list and small groups; countStatus acts on a
 * counted download; shareStatus starts a share. The activity is also the callback for
 * DownloadFileManagement: shouldShowDownload decides whether a tap goes ahead, and the completed
 * and deleted callbacks refresh the model's download status.
 */
package br.com.velrerix.presentation.download.pages.download_detail

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import appbar.AppBarStateChangeListener
import app.binding2.BindingDelegateFactory
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadStatus
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListConfig
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileCallback
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import app.databinding.DownloadDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.paging.PageMeta
import app.paging.PagedList
import share.ShareContent
import share.ShareHelper
import app.util3.SnackbarHelper

class DownloadDetailActivity : BaseColoredStatusBarActivity(),
    DownloadDetailModelListener, DownloadFileCallback {

    private val bindingDelegate = BindingDelegateFactory.createDelegate<DownloadDetailBinding>(R.layout.download_detail_activity)
    private val binding by bindingDelegate
    /**
     * The id is resolved lazily on first access, which is the binding setup in onCreate. The deep
     * link id wins, then the DOWNLOAD_ID extra, which defaults to 0 when absent. The activity
     * itself is passed as the view model's second parameter.
     */
    private val mViewModel: DownloadDetailViewModel by viewModel { parametersOf(parseDownloadId() ?: intent.getIntExtra(DOWNLOAD_ID, 0), this) }

    private lateinit var downloadFileManagement: DownloadFileManagement

    /**
     * Both colors stay null until the first header bitmap yields a vibrant swatch, and they are
     * set only once, because onResourceReady checks for null first.
     */
    private var themeColor: Int? = null
    private var accentColor: Int? = null

    private val relatedListConfig = DownloadListConfig(
        type = DownloadListType.RELATED_LIST,
        from = DownloadListFrom.RECEIVE,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.also {
            it.lifecycleOwner = this
            it.viewModel = mViewModel
        }
        setupToolbar()
        createFileManagement()
        observeDetailModel()
        observeDownload()
        observeShareContent()
    }

    private fun observeDownload() {
        // Only a SUCCESS emission that carries a download triggers any action; other statuses are
        // ignored.
        mViewModel.countStatus.observe(this) {
            if (it.status == Status.SUCCESS) {
                val download = it.data
                if (download != null) {
                    // Nothing returns after this check, so a subscription-limited download first
                    // refreshes its status and shows the limit dialog, and then still reaches the
                    // file handling below.
                    if (download.isSubscriptionLimited) {
                        // show dialog
                        onDownloadCompleted()
                        DownloadLimitFragment.newInstance(download, this).also { df ->
                            df.model = download
                            df.show(supportFragmentManager, null)
                        }
                    }
                    if (download.file != null) {
                        // The action depends on the type of the counted download: FILE opens
                        // the local file, and any other type opens the URI in a browser.
                        if (download.downloadType == DownloadType.FILE) {
                            downloadFileManagement.download(download.file)
                        } else {
                            // requireNotNull throws if the non-file download has no uri.
                            val url = requireNotNull(download.file.uri)
                            val link = if (!url.contains("http")) "https://$url" else url
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Any failure, such as no intent data, no id parameter or a non-numeric value, is caught and
     * gives null. For example, "?id=42" gives 42 and "?id=abc" gives null.
     */
    private fun parseDownloadId(): Int? =
        try {
            this.intent.data!!.getQueryParameter("id")!!.toInt()
        } catch (e: Exception) {
            null
        }

    /**
     * Used when there is no header image or it fails to load: the image and header are removed and
     * the app bar shrinks to the toolbar's height.
     */
    private fun resetHeader() {
        binding.headerImage.visibility = View.GONE
        binding.header.visibility = View.GONE

        binding.appBar
            .layoutParams
            .height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Back always reports RESULT_OK to the caller of startForResult.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun createFileManagement() {
        downloadFileManagement = DownloadFileManagement(this, this, "/Downloads/")
    }

    private fun observeDetailModel() {
        // The header image stays invisible and the app bar collapsed until applyHeaderColors
        // reveals and expands them.
        binding.headerImage.visibility = View.INVISIBLE
        binding.appBar.setExpanded(false)

        mViewModel.downloadDetail.observe(this) {
            it?.let { model ->
                loadHeaderImage(model.entity)
                setTitleFromDownload(model.entity)
                showRelatedDownloads(model.entity.moreDownloads)
                // Each new detail emission recomputes the download status against the file
                // manager.
                model.updateDownloadStatus(downloadFileManagement)
                setupSmallGroups(model.entity)
            }
        }
    }

    private fun setupSmallGroups(download: Download) {
        // A null or empty list hides the component.
        if (download.smallGroups == null || download.smallGroups.isEmpty()) {
            binding.downloadDetailSmallGroupsComponent.hide()
            return
        }
        binding.downloadDetailSmallGroupsComponent.setup(download.smallGroups, null, null, false)
    }

    private fun observeShareContent() {
        mViewModel.shareStatus.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    (response.data as ShareContent)
                        .let {
                            ShareHelper(this, it)
                        }
                        .run {
                            // The share title comes from fetchStatus, not downloadDetail, and
                            // falls back to an empty string when no Download is present.
                            val download = mViewModel.fetchStatus.value?.data as? Download

                            shareDownload(download?.title ?: "")
                        }
                }
                Status.ERROR -> {
                    SnackbarHelper.showMessageWithCallback(this, binding.root, R.string.share_error)
                }
                else -> {}
            }
        }
    }

    private fun trackScreenView() {
        val tracker = AnalyticsTracker()
        tracker.putString("screen_name", "download_detail")
        // Runs on every onResume, so returning to the screen logs another screen view for the same
        // id.
        tracker.putInt("content_id", mViewModel.downloadId)
        tracker.logEvent(this, "screen_view")
    }

    private fun loadHeaderImage(download: Download) {
        // With no image, the else branch gives the same result as a failed load: a plain title and
        // a collapsed header.
        download.image?.let {
            Glide
                .with(this)
                .asBitmap()
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(BitmapTransitionOptions.withCrossFade())

                .listener(
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            this@DownloadDetailActivity.title = download.title
                            resetHeader()
                            // Returning false leaves Glide to carry on with its own failure
                            // handling on the target.
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            val p = Palette
                                .from(resource!!)
                                .generate()

                            // A mainColor on the download overrides the palette's theme color. The
                            // accent always comes from the swatch's title text color. When the
                            // bitmap has no vibrant swatch, the header keeps its hidden, collapsed
                            // state.
                            if (p.vibrantSwatch != null && themeColor == null && accentColor == null) {
                                themeColor = download.mainColor?.color ?: p.vibrantSwatch!!.rgb
                                accentColor = p.vibrantSwatch!!.titleTextColor
                                applyHeaderColors()
                            }
                            // Title switching on scroll is only set up once an image is shown; a
                            // header without an image keeps the title set earlier.
                            setupAppBarListener()
                            return false
                        }
                    },
                )
                .into(binding.headerImage)
        } ?: kotlin.run {
            title = download.title
            resetHeader()
        }
    }

    private fun setTitleFromDownload(download: Download) {
        this.title = download.title
    }

    private fun setupToolbar() {
        binding.toolbar.let {
            setupToolbar(it)
            supportActionBar?.also { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            title = getString(R.string.download_home_toolbar_title)
        }
    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(
            object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                    // When the reported state equals 1 the toolbar shows the detail's title; every
                    // other state clears it.
                    this@DownloadDetailActivity.title = if (state == 1) {
                        mViewModel.downloadDetail.value?.title
                    } else ""
                }
            },
        )
    }

    private fun showRelatedDownloads(list: List<Download>?) {
        list?.let {
            if (it.isNotEmpty()) {
                showRelatedList(it)
            }
        }
    }

    private fun showRelatedList(list: List<Download>) {
        // Each call creates a new fragment that replaces whatever is in the container. The list is
        // wrapped as one PagedList with a zeroed PageMeta, since it arrives whole with the detail.
        DownloadListFragment(relatedListConfig)
            .also {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.download_related_fragment, it)
                    .commit()
            }
            .showDownloads(
                list.let { data ->
                    PagedList(
                        PageMeta(0, "", 0, 0),
                        data,
                    )
                },
            )
    }

    private fun applyHeaderColors() {
        // Returns early unless both colors have been set.
        val themeColor = this.themeColor ?: return
        val accentColor = this.accentColor ?: return

        binding.also {
            it.collapsingToolbar.setContentScrimColor(themeColor)
            it.appBar.setBackgroundColor(themeColor)
            // Forces the accent to full opacity; for example, 0x80FFFFFF becomes 0xFFFFFFFF.
            val colorWithAlpha = ColorUtils.setAlphaComponent(accentColor, 255)

            it.toolbar.setTitleTextColor(colorWithAlpha)
            it.collapsingToolbar.setCollapsedTitleTextColor(colorWithAlpha)

            // The non-null assertion relies on setupToolbar having run earlier in onCreate with
            // home-as-up enabled.
            val navigationIcon = it.toolbar.navigationIcon!!
            navigationIcon.setColorFilter(colorWithAlpha, PorterDuff.Mode.MULTIPLY)
            it.toolbar.navigationIcon = navigationIcon
            it.header.setBackgroundColor(themeColor)

            it.header.visibility = View.VISIBLE
            it.headerImage.visibility = View.VISIBLE
            it.appBar.setExpanded(true)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onDownloadDeleted() {
        mViewModel.downloadDetail.value?.updateDownloadStatus(downloadFileManagement)
    }

    /**
     * Returns whether the file manager should go ahead. A download without a fileName shows a
     * toast if it is a FILE; any other type is counted, and the count observer then opens its uri.
     * Either way it returns false. A file available to download is counted and returns true,
     * unless another download is in progress, which shows a toast and returns false. Any status
     * not named here returns false.
     */
    override fun shouldShowDownload(download: Download): Boolean {
        return if (download.fileName == null) {
            if (download.downloadType == DownloadType.FILE) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.download_error_no_download_file),
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                mViewModel.countDownload()
            }
            false
        } else {
            when (download.fileName.downloadStatus) {
                DownloadStatus.AVAILABLE_TO_DOWNLOAD -> {
                    // isDownloading is read on the class, so one active download anywhere blocks a
                    // new one here.
                    if (!DownloadFileManagement.isDownloading) {
                        mViewModel.countDownload()
                        true
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.download_error_one_download_at_time),
                            Toast.LENGTH_SHORT,
                        ).show()
                        false
                    }
                }

                DownloadStatus.ALREADY_DOWNLOADED -> {
                    // The result of download (false: the saved file was opened) becomes the return
                    // value of this branch.
                    downloadFileManagement.download(download.fileName)
                }

                else -> {
                    false
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_download_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // The result arrives through shareStatus, which observeShareContent handles.
            mViewModel.shareDownload()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both this and onDownloadDeleted re-run the status check so the UI reflects the file's new
     * state.
     */
    override fun onDownloadCompleted() {
        mViewModel.downloadDetail.value?.updateDownloadStatus(downloadFileManagement)
    }

    companion object {
        private const val DOWNLOAD_ID = "download_id"
        /**
         * Request code the caller gets back in onActivityResult together with the RESULT_OK set on
         * back.
         */
        private const val REQUEST_ID = 15168

        /**
         * Passes the id as an extra; deep-link launches carry it in the intent data instead, which
         * parseDownloadId reads first.
         */
        fun startForResult(activity: Activity, id: Int) = activity.startActivityForResult(
            Intent(activity, DownloadDetailActivity::class.java)
                .apply {
                    putExtra(DOWNLOAD_ID, id)
                },
            REQUEST_ID,
        )
    }
}
