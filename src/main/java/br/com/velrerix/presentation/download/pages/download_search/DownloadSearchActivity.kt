/*
 * Hosts a DownloadSearchFragment in the shared no-toolbar layout and passes it the download folder
 * path from the launching intent. onCreate reads the extra before the fragment is built. The
 * fragment is added only on a fresh start, so a restored instance keeps the one the fragment
 * manager recreated. Activity results are relayed to every attached fragment.
 */
package br.com.velrerix.presentation.download.pages.download_search

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding2.BindingDelegateFactory
import app.databinding.BaseLayoutNoToolbarBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R
import download.search.DownloadSearchFragment

class DownloadSearchActivity : BaseActivity() {
    private val binding by BindingDelegateFactory.createDelegate<BaseLayoutNoToolbarBinding>(R.layout.base_layout_no_toolbar)
    private var downloadFolderPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        intent.extras?.let {
            // Stays null when the intent has no extras; a missing key falls back to the empty
            // default.
            downloadFolderPath = it.getString(DOWNLOAD_FOLDER_PATH, "")
        }

        if (savedInstanceState == null) {
            showDownloadFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result whatever its result code, so the fragment that made the request
        // can handle it.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showDownloadFragment() {
        // replace keeps a single fragment in base_layout_fragment, and the path reaches it as its
        // arguments under the same key.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.base_layout_fragment,
                DownloadSearchFragment::class.java,
                bundleOf(DOWNLOAD_FOLDER_PATH to downloadFolderPath)
            )
            .commit()
    }

    companion object {
        const val DOWNLOAD_FOLDER_PATH = "DOWNLOAD_FOLDER_PATH"
    }
}
