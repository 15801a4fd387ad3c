/*
 * Base activity that installs a toolbar as the action bar and makes its Up button act like Back.
 * Subclasses call setupToolbar once their layout holds the toolbar.
 */
package br.com.velrerix.presentation.base.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class BaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    open fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        enableHomeAsUp()
    }

    /**
     * Does nothing when no support action bar has been set.
     */
    fun enableHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
