/*
 * Shows a DownloadHomeFragment for either the download root or a single folder, chosen by the
 * content id, path and name extras of the launching intent. onCreate copies those extras into
 * fields, then builds the fragment arguments from them on a fresh start only. Each resume logs a
 * screen_view event whose screen name depends on whether a content id was given. Only successful
 * activity results are relayed to the attached fragments.
 */
package br.com.velrerix.presentation.download.pages.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import app.databinding.BaseLayoutNoToolbarBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeFragment
import br.com.velrerix.xmission.R

class DownloadHomeActivity : BaseActivity() {
    private lateinit var binding: BaseLayoutNoToolbarBinding
    private var contentId = 0
    private var folderPath: String = ""
    private var folderName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.base_layout_no_toolbar)

        super.onCreate(savedInstanceState)

        intent.extras?.let {
            // Missing extras leave the defaults, so contentId 0 marks the home screen rather than
            // a folder.
            contentId = it.getInt(DOWNLOAD_FOLDER_CONTENT_ID, 0)
            folderPath = it.getString(DOWNLOAD_FOLDER_PATH, "")
            folderName = it.getString(DOWNLOAD_FOLDER_NAME, "")
        }

        if (savedInstanceState == null) {
            showHomeFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are dropped here and never reach the fragments.
        if (resultCode == Activity.RESULT_OK) {
            supportFragmentManager.fragments.forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just on creation, so each visit is logged.
        trackScreenView()
    }

    private fun trackScreenView() {
        // Example: contentId 42 logs screen_name download_folder with content_id 42, while
        // contentId 0 logs download_home with no id.
        if (contentId != 0) {
            AnalyticsTracker().apply {
                putString("screen_name", "download_folder")
                putInt("content_id", contentId)
            }.logEvent(this, "screen_view")
        } else {
            AnalyticsTracker().apply {
                putString("screen_name", "download_home")
            }.logEvent(this, "screen_view")
        }
    }

    private fun showHomeFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.base_layout_fragment,
                DownloadHomeFragment::class.java,
                Bundle().apply {
                    // The same three keys as the intent extras carry the values on to the fragment
                    // unchanged.
                    putInt(DOWNLOAD_FOLDER_CONTENT_ID, contentId)
                    putString(DOWNLOAD_FOLDER_PATH, folderPath)
                    putString(DOWNLOAD_FOLDER_NAME, folderName)
                    // Passed as true for every fragment this activity creates.
                    putBoolean("br.com.velrerix.home_up_enabled_bundle_arg", true)
                }
            )
            .commit()
    }

    companion object {
        const val DOWNLOAD_FOLDER_CONTENT_ID = "DOWNLOAD_FOLDER_CONTENT_ID"
        const val DOWNLOAD_FOLDER_PATH = "DOWNLOAD_FOLDER_PATH"
        const val DOWNLOAD_FOLDER_NAME = "DOWNLOAD_FOLDER_NAME"
    }
}
