/*
 * Shows the reading plans list inside the shared base layout. The base activity builds the screen
 * from the title and layout overrides, and onCreate adds ReadingPlanListFragment only on a fresh
 * start. Other screens open it through start, which sets no extras.
 */
package br.com.velrerix.presentation.reading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.readingplan.ReadingPlanListFragment
import app.util3.FragmentUtils
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.xmission.R

/**
 * Hosts the reading plans list; the title comes from EXTRA_TITLE when the caller gives one.
 */
class ReadingPlanListActivity : BaseOldActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the up button in the bar that the base activity provides.
        enableHomeButton()
        // After a restore the fragment manager brings the list back itself.
        if (savedInstanceState == null) {
            FragmentUtils.showFragment(supportFragmentManager, ReadingPlanListFragment.newInstance(), "ReadingPlanListFragment")
        }
    }

    /**
     * start never sets EXTRA_TITLE, so screens opened through it always get the string resource.
     */
    override fun getTitleText(): String = intent.getStringExtra("EXTRA_TITLE") ?: getString(R.string.option_reading_plan)

    override fun getLayoutResId(): Int = R.layout.base_layout

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ReadingPlanListActivity::class.java))
        }
    }
}
