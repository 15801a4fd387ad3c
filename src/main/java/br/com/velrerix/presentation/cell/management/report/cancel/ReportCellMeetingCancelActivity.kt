/*
 * Lets the user cancel a reported cell meeting. The meeting comes in as an Intent extra and
 * reaches the view model through Koin, and the layout binds to that view model. Observers fill the
 * reason dropdown and react to navigation events by showing or closing the loading dialog, showing
 * a failure toast, or returning the meeting as RESULT_OK.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import app.binding2.BindingDelegateFactory
import app.databinding.ReportCellMeetingCancelActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.xmission.R
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingCancelActivity : BaseActivity() {
    private val binding: ReportCellMeetingCancelActivityBinding by BindingDelegateFactory
        .createDelegate(R.layout.report_cell_meeting_cancel_activity)

    private val viewModel: ReportCellMeetingCancelViewModel by viewModel {
        // The safe cast yields null when the extra is missing or of another type, and that value
        // becomes the view model's parameter.
        parametersOf(intent.getParcelableExtra<android.os.Parcelable>(KEY_REPORT_CELL_MEETING_EXTRA) as? ReportCellMeetingUI)
    }

    private lateinit var mLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The lifecycle owner lets LiveData expressions in the layout refresh.
        binding.lifecycleOwner = this

        setupToolbar()
        // Runs before observeNavigation so mLoadingDialog is initialised by the time navigation
        // events are handled.
        createLoadingDialog()

        observeReasons()
        observeNavigation()
    }

    private fun observeReasons() {
        viewModel.reasonField.reasons.observe(this) {
            // A new adapter is built on each emission of the reason list.
            val adapter = ArrayAdapter(
                this.applicationContext,
                R.layout.report_cell_meeting_cancel_autocomplete_textview_item,
                it,
            )
            binding.dropdown.setAdapter(adapter)
            binding.dropdown.setListSelection(0)
        }
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(this) {
            when (it) {
                ReportCellMeetingCancelNavigationOption.BACK -> super.onBackPressed()
                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED -> {
                    mLoadingDialog.cancel()
                    // The result is set before leaving so the caller receives the meeting under
                    // the same key.
                    finishWithResult()
                    super.onBackPressed()
                }
                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING -> mLoadingDialog.show()
                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR -> {
                    // The dialog closes and the screen stays open after the toast.
                    mLoadingDialog.cancel()
                    showCancelError()
                }
                else -> { /* nothing */ }
            }
        }
    }

    private fun showCancelError() =
        Toast.makeText(
            this.applicationContext,
            getString(R.string.report_cell_meeting_cancel_fail),
            Toast.LENGTH_SHORT,
        ).show()

    /**
     * Inside with, this is the new Intent, so setResult sends it back carrying the view model's
     * current meeting.
     */
    private fun finishWithResult() = with(Intent()) {
        putExtra(KEY_REPORT_CELL_MEETING_EXTRA, viewModel.meeting.value)
        setResult(Activity.RESULT_OK, this)
        super.onBackPressed()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar
        setupToolbar(toolbar)

        // Formats the title from the meeting held at onCreate time; this method does not refresh
        // it afterward.
        title = this.getString(
            R.string.report_cell_meeting_cancel_toolbar_title,
            viewModel.meeting.value?.formattedDate,
        )
    }

    private fun createLoadingDialog() {
        // Not cancelable; the processed and error handlers close it with cancel().
        mLoadingDialog = LoadingDialog.Builder(this)
            .setCancelable(false)
            .setTitleAndSubtitle(
                R.string.report_cell_meeting_cancel_sending_cancel_title_request,
                R.string.report_cell_meeting_cancel_sending_cancel_subtitle_request,
            )
            .build()
    }

    companion object {
        private const val KEY_REPORT_CELL_MEETING_EXTRA = "br.com.velrerix.meeting_report"

        fun start(activity: Activity, requestCode: Int, reportCellMeetingUI: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingCancelActivity::class.java).apply {
                putExtra(KEY_REPORT_CELL_MEETING_EXTRA, reportCellMeetingUI)
            }
            // The caller matches requestCode in onActivityResult to pick up the returned meeting.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
