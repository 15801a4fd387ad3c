package br.com.velrerix.presentation.dallatix.pages.dallatix_home

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding2.BindingDelegateFactory
import app.databinding.DallatixHomeActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchActivity
import br.com.velrerix.xmission.R

/**
 * Hosts the sermon home ([DallatixHomeFragment]) as a screen of its own, for the homes that open
 * the sermons outside a tab; its search action opens the series search.
 */
class DallatixHomeActivity : BaseActivity() {
    private val binding: DallatixHomeActivityBinding by BindingDelegateFactory.createDelegate(R.layout.dallatix_home_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        title = getString(R.string.dallatix_home_title)
        // On recreation the fragment manager restores the home itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dallatix_home_fragment, DallatixHomeFragment())
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dallatix_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dallatix_home_action_search) {
            DallatixSeriesSearchActivity.start(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
