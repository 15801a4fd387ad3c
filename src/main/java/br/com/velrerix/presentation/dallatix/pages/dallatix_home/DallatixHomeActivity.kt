/*
 * Sets up the activity binding and the title, and places the home fragment in the layout's
 * container.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_home

import android.os.Bundle
import app.binding2.BindingDelegateFactory
import app.databinding.DallatixHomeActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R

/**
 * Hosts the sermon home ([DallatixHomeFragment]) as a screen of its own, for the homes that open
 * the sermons outside a tab; the fragment's toolbar carries the title and the search action.
 */
class DallatixHomeActivity : BaseActivity() {
    private val binding: DallatixHomeActivityBinding by BindingDelegateFactory.createDelegate(R.layout.dallatix_home_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding observes LiveData with the activity's lifecycle.
        binding.lifecycleOwner = this
        // Uses the same string that the fragment's getTitle returns.
        title = getString(R.string.dallatix_home_title)
        // On recreation the fragment manager restores the home itself.
        if (savedInstanceState == null) {
            // Uses replace, not add, so the container holds only this home fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.dallatix_home_fragment, DallatixHomeFragment())
                .commit()
        }
    }
}
