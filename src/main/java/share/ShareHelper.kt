/*
 * Builds and launches Android share intents carrying localized text. Creating an instance
 * immediately logs a "share" analytics event, so each instance records one share even if no share
 * method is then called. Every public share method fills a string resource with the share URL, and
 * usually the subgroup name or a title, then passes the text to startShare. startShare uses a
 * plain chooser unless allowedPackages is non-empty, in which case only installed apps from that
 * list are offered.
 */
package share

import analytics.AnalyticsTracker
import analytics.SessionManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.velrerix.xmission.R
import java.util.Locale

/**
 * Entries in allowedPackages are compared against lowercased package names, so they must
 * themselves be lowercase to match.
 */
class ShareHelper(private val context: Context, private val shareContent: ShareContent, private val allowedPackages: List<String>? = null) {

    init {
        trackShare()
    }

    /**
     * Uses the session user's subgroup name, falling back to a placeholder resource when there is
     * no user or no subgroup.
     */
    private fun getSubgroupName(): String {
        val user = SessionManager.getInstance().getUser()
        return user?.subgroup?.name ?: context.resources.getString(R.string.share_church_placeholder)
    }

    private fun createTextIntent(text: String): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

    /**
     * Text and a fixed subject are put on the base intent before it is wrapped, because the
     * chooser forwards that intent to the picked app.
     */
    private fun createChooser2(intent: Intent, text: String, title: String): Intent {
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject")
        intent.putExtra(Intent.EXTRA_TEXT, text)

        return Intent.createChooser(intent, title)
    }

    /**
     * Asks the package manager for every activity that can handle the send intent. For each one
     * whose package is allowed, it builds a send intent aimed at that package and carrying the
     * text. These intents are then folded into a single chooser.
     */
    private fun createFilteredChooser(intent: Intent, text: String, title: String): Intent {
        var chooserIntent: Intent = intent
        val shareIntents = mutableListOf<Intent>()

        with(context.packageManager.queryIntentActivities(intent, 0)) {
            if (isNotEmpty()) {
                forEach { info ->
                    val targetedShareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"

                        // The non-null assertion relies on startShare calling this only when
                        // allowedPackages is non-empty.
                        if (allowedPackages!!.contains(info.activityInfo.packageName.lowercase(Locale.getDefault()))) {
                            putExtra(Intent.EXTRA_TEXT, text)
                            setPackage(info.activityInfo.packageName.lowercase(Locale.getDefault()))

                            shareIntents.add(this)
                        }
                    }
                }

                // Example: if allowed apps A and B both resolve, A's intent becomes the chooser
                // target and B's goes into EXTRA_INITIAL_INTENTS as an extra option; if none
                // match, a plain text intent is used instead.
                chooserIntent = if (shareIntents.isNotEmpty()) {
                    Intent.createChooser(shareIntents.removeAt(0), title)
                } else {
                    createTextIntent(text)
                }

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toTypedArray<Parcelable>())
            }
        }

        return chooserIntent
    }

    /**
     * Content id is logged only when present; section is always logged.
     */
    private fun trackShare() {
        val tracker = AnalyticsTracker()

        shareContent.contentId?.let { id ->
            tracker.putInt("content_id", id)
        }

        tracker.putString("section", shareContent.section)
        tracker.logEvent(context, "share")
    }

    fun shareApp() {
        // Format arguments follow the resource's placeholder order: subgroup name, then share URL.
        val content = context.resources.getString(R.string.share_app_content, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_app_title_2)

        startShare(content, title)
    }

    fun shareBible(bibleText: String) {
        val text = context.resources.getString(R.string.share_bible_content, bibleText, shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_bible_title)

        startShare(text, title)
    }

    fun shareDonationDone() {
        val content = context.resources.getString(R.string.share_donation_done_content, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_donation_title)

        startShare(content, title)
    }
    fun shareDonationType() {
        val content = context.resources.getString(R.string.share_donation_type_content, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_donation_title)

        startShare(content, title)
    }

    fun shareDownload(downloadTitle: String) {
        // Here the download title comes first, then subgroup name, then URL.
        val content = context.resources.getString(R.string.share_download_content, downloadTitle, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_download_title)

        startShare(content, title)
    }

    fun shareEvent(eventTitle: String?) {
        val content = context.resources.getString(R.string.share_event_content, eventTitle, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_event_title)

        startShare(content, title)
    }

    fun shareLive() {
        val content = context.resources.getString(R.string.share_live_content, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_live_title)

        startShare(content, title)
    }

    fun shareMembershipCard() {
        // Unlike most share methods, this text omits the subgroup name and uses only the share
        // URL.
        val content = context.resources.getString(R.string.share_membership_card_content, shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_membership_card_title)

        startShare(content, title)
    }

    fun shareNews(newsTitle: String) {
        val content = context.resources.getString(R.string.share_news_content, newsTitle, shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_news_title)

        startShare(content, title)
    }

    fun shareDallatix(dallatixTitle: String) {
        val content = context.resources.getString(R.string.share_dallatix_content, dallatixTitle, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_dallatix_title)

        startShare(content, title)
    }

    fun shareDallatixSeries(dallatixSeriesTitle: String) {
        val content = context.resources.getString(R.string.share_dallatix_series_content, dallatixSeriesTitle, getSubgroupName(), shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_dallatix_series_title)

        startShare(content, title)
    }

    fun shareReading() {
        // Reading and reading-plan texts take the share URL alone.
        val content = context.resources.getString(R.string.share_reading_content, shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_reading_title)

        startShare(content, title)
    }

    fun shareReadingPlan() {
        val content = context.resources.getString(R.string.share_reading_plan_content, shareContent.shareUrl)
        val title = context.resources.getString(R.string.share_reading_plan_title)

        startShare(content, title)
    }

    private fun startShare(text: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }

        // A null or empty allowedPackages both fall through to the unfiltered chooser.
        val intentChooser = if (allowedPackages?.isNotEmpty() == true)
            createFilteredChooser(intent, text, title)
        else
            createChooser2(intent, text, title)

        context.startActivity(intentChooser)
    }

    companion object
}
