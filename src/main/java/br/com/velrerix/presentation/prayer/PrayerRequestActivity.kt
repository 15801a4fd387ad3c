/*
 * Hosts the live flow's ask-for-prayer fragment as a standalone screen in base_layout. It
 * implements LiveDetailCallback so that the form's action closes the screen. The title comes from
 * an EXTRA_TITLE extra, or from the prayer option's name when that extra is absent.
 */
package br.com.velrerix.presentation.prayer

import android.os.Bundle
import app.util3.FragmentUtils
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.live.detail.LiveDetailCallback
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerFragment
import br.com.velrerix.xmission.R

/**
 * The prayer request page outside a live: hosts the ask-for-prayer form, whose close action
 * ends the page.
 */
class PrayerRequestActivity : BaseOldActivity(), LiveDetailCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableHomeButton()
        // After a restore the fragment manager brings the form back itself.
        if (savedInstanceState == null) {
            FragmentUtils.showFragment(supportFragmentManager, LiveDetailAskForPrayerFragment.newInstance(false), LiveDetailAskForPrayerFragment.TAG)
        }
    }

    /** The form's close action. */
    override fun onAction() {
        finish()
    }

    override fun getTitleText(): String = intent.getStringExtra("EXTRA_TITLE") ?: getString(R.string.option_prayer)

    override fun getLayoutResId(): Int = R.layout.base_layout
}
