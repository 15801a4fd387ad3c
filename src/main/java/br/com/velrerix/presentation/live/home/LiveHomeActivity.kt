/*
 * Hosts the live home screen. It sets up the toolbar from the inflated layout, titles the screen
 * from an intent extra or a default string, and places LiveHomeFragment in the content container.
 * Other screens open it through start, which packs the title into the intent.
 */
package br.com.velrerix.presentation.live.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding2.BindingDelegateFactory
import app.databinding.ContentFragmentBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.extensions.replaceFragment
import br.com.velrerix.xmission.R

class LiveHomeActivity : BaseActivity() {
    private val bindingDelegate = BindingDelegateFactory.createDelegate<ContentFragmentBinding>(
        R.layout.base_layout,
    )
    private val binding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbarInclude.toolbar)

        // A missing intent or extra, including the null title that start may pass, falls back to
        // R.string.live_home_title.
        val pageTitle = intent?.getStringExtra(EXTRA_TITLE) ?: getString(R.string.live_home_title)
        title = pageTitle

        // On recreation savedInstanceState is non-null and the system restores the existing
        // fragment, so a new one is only created on first launch.
        if (savedInstanceState == null) {
            replaceFragment(
                R.id.content_fragment,
                LiveHomeFragment.newInstance(),
                "LiveHomeFragment",
            )
        }
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun start(activity: Activity, title: String?) {
            val intent = Intent(activity, LiveHomeActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            activity.startActivity(intent)
        }
    }
}
