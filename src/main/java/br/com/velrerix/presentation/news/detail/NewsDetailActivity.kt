/*
 * Shows one news item and lets the member share or copy its link. The activity is its own share
 * configuration for the share view: isAvailable and isCopyAvailable decide what the sheet offers.
 * shareTo and copyLink store the choice in pendingOption before asking NewsDetailViewModel for the
 * link. The answer comes back through shareState to shareLink, which reads pendingOption to choose
 * between sending and copying. newsDetail drives showNews, which may run several times as the item
 * is refined.
 */
package br.com.velrerix.presentation.news.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.binding2.BindingDelegateFactory
import app.databinding.NewsDetailBinding
import app.share.ShareActions
import app.share.ShareViewModel
import app.util3.SnackbarHelper
import br.com.velrerix.presentation.base.components.AdvancedWebView
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.share.model.ShareOption
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.ShareContent
import share.ShareHelper

/**
 * One news item: cover, small-group tags and its page in a web view, with the share sheet below.
 * The item given by the caller shows at once; NewsDetailViewModel then refines it from the server.
 * A share first asks the server for the link (POST share, section NEWS), then sends it to the app
 * picked in the sheet, or copies it.
 */
class NewsDetailActivity : AppCompatActivity(), ShareViewModel, ShareActions {

    companion object {
        /**
         * Intent keys written by start and read back in onCreate.
         */
        private const val EXTRA_ID = "news_id"
        private const val EXTRA_TITLE = "news_title"
        private const val EXTRA_IMAGE = "news_image"
        private const val EXTRA_URL = "news_url"
        private const val EXTRA_SMALL_GROUPS = "news_small_groups"

        /** Package of the app each share option sends to. */
        val SHARE_PACKAGES = mapOf(
            ShareOption.WHATSAPP to "com.whatsapp",
            ShareOption.TELEGRAM to "org.telegram.messenger",
            ShareOption.FACEBOOK to "com.facebook.katana",
            ShareOption.TWITTER to "com.twitter.android",
        )

        /**
         * Every value but the id may be null; the group names are copied into an ArrayList, the
         * type the string-list extra takes.
         */
        fun start(activity: Activity, id: Int, title: String?, image: String?, url: String?, smallGroupsNames: List<String>?) {
            val intent = Intent(activity, NewsDetailActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IMAGE, image)
                .putExtra(EXTRA_URL, url)
                .putStringArrayListExtra(EXTRA_SMALL_GROUPS, smallGroupsNames?.let { ArrayList(it) })
            activity.startActivity(intent)
        }
    }

    private val binding by BindingDelegateFactory.createDelegate<NewsDetailBinding>(R.layout.news_detail_fragment)
    private val viewModel: NewsDetailViewModel by viewModel()

    /** What the share in progress ends in: an app to send to, or null to copy the link. */
    private var pendingOption: ShareOption? = null

    /**
     * The share view's callbacks come straight back to this activity.
     */
    override val actions: ShareActions get() = this

    /**
     * Copying the link is always offered.
     */
    override fun isCopyAvailable(): Boolean = true

    /**
     * An option is offered only when its app has a launch intent on this device.
     */
    override fun isAvailable(option: ShareOption): Boolean =
        packageManager.getLaunchIntentForPackage(SHARE_PACKAGES.getValue(option)) != null

    override fun shareTo(option: ShareOption) {
        // Stored before the request, since shareLink reads it when the answer arrives; a later
        // choice overwrites one still waiting.
        pendingOption = option
        viewModel.share()
    }

    override fun copyLink() {
        // Null marks a copy instead of a send.
        pendingOption = null
        viewModel.share()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.shareView.setConfiguration(this)
        // The progress bar follows the page load and hides on finish or on error.
        binding.webView.setPageLoadingListener(object : AdvancedWebView.PageLoadingListener {
            override fun onPageStarted(view: WebView, url: String) = binding.progressBar.show()
            override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) = binding.progressBar.hide()
            override fun onPageFinished(view: WebView, url: String) = binding.progressBar.hide()
        })

        // A null item is ignored.
        viewModel.newsDetail.observe(this) { news -> news?.let(::showNews) }
        viewModel.shareState.observe(this) { response ->
            when (response.status) {
                // A success with no content does nothing.
                Status.SUCCESS -> response.data?.let(::shareLink)
                Status.ERROR -> SnackbarHelper.showMessage(this, binding.root, R.string.news_detail_share_error)
                else -> {}
            }
        }

        // Seeds the item only once: after recreation the view model still holds it, possibly
        // refined, and it is kept.
        if (viewModel.newsDetail.value == null) {
            // Missing extras become 0 or empty strings; each group name is wrapped in a SmallGroup
            // with the other arguments null.
            viewModel.showNews(
                NewsModel(
                    id = intent.getIntExtra(EXTRA_ID, 0),
                    title = intent.getStringExtra(EXTRA_TITLE).orEmpty(),
                    image = intent.getStringExtra(EXTRA_IMAGE).orEmpty(),
                    contentUrl = intent.getStringExtra(EXTRA_URL).orEmpty(),
                    smallGroups = intent.getStringArrayListExtra(EXTRA_SMALL_GROUPS)
                        ?.map { br.com.velrerix.domain.model.smallgroup.SmallGroup(null, it, null, null) },
                )
            )
        }
    }

    private fun showNews(news: NewsModel) {
        title = news.title
        // A blank image hides the view rather than showing the placeholder.
        if (news.image.isNotBlank()) {
            binding.image.show()
            Glide.with(this).load(news.image).placeholder(R.drawable.ic_placeholder_news).into(binding.image)
        } else {
            binding.image.hide()
        }
        val groups = news.smallGroups
        // A null or empty group list hides the tags.
        if (groups.isNullOrEmpty()) {
            binding.tagComponent.hide()
        } else {
            binding.tagComponent.show()
            binding.tagComponent.setup(groups, null, null, false)
        }
        // The page is loaded once; a refined item with the same address keeps the page shown.
        if (news.contentUrl.isNotBlank() && binding.webView.url != news.contentUrl) {
            binding.webView.loadUrl(news.contentUrl)
        }
    }

    private fun shareLink(content: ShareContent) {
        val option = pendingOption
        if (option == null) {
            // The clip is labelled with the news title, which may be null.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(viewModel.newsDetail.value?.title, content.shareUrl))
            SnackbarHelper.showMessage(this, binding.root, R.string.news_detail_link_copied)
        } else {
            // The share is limited to the one package picked in the sheet.
            ShareHelper(this, content, listOf(SHARE_PACKAGES.getValue(option)))
                .shareNews(viewModel.newsDetail.value?.title.orEmpty())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up only closes the screen and returns to whatever opened it.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
