/*
 * Hosts the news list screen. It takes its title from a string resource, adds NewsFragment on
 * first creation and logs a screen view on each resume.
 */
package br.com.velrerix.presentation.news.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.util3.FragmentUtils
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.xmission.R

open class NewsListActivity : BaseOldActivity() {
    companion object {
        fun start(activity: Activity){
            val intent = Intent(activity, NewsListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId() = R.layout.base_layout

    override fun getTitleText(): String = getString(R.string.hint_news)

    private fun trackScreenView() {
        AnalyticsTracker().run {
            putString("screen_name", "news_home")
            logEvent(this@NewsListActivity, "screen_view")
        }
    }

    /**
     * Skipped when restoring state, because the fragment manager re-adds the saved fragment and
     * adding it again would stack a second copy.
     */
    open fun showNewsFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(supportFragmentManager, NewsFragment.newInstance(), "NewsFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableHomeButton()
        showNewsFragment(savedInstanceState)
    }

    /**
     * Runs on every resume, so returning to this screen logs another screen_view.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }
}
