/*
 * Shows one reported meeting read only and carries out the navigation its view model asks for. The
 * meeting comes in under the MEETING_RESULT extra and is handed to the Koin view model as its
 * parameter. The layout binding reads the view model, two member adapters draw participants and
 * visitors, and the title follows the meeting's date. Navigation comes through a LiveData of
 * options, and each option is set back to IDLE once handled. A successful edit replaces the shown
 * meeting and becomes this screen's own result, so the list that started it gets the updated
 * meeting under the same extra.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.BindingDelegateFactory
import app.databinding.ReportCellMeetingDetailBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A meeting's report, read only (or its cancellation). EDIT opens the report wizard and hands its
 * updated meeting back to the list; VIEW_MATERIAL opens the meeting's material.
 */
class ReportCellMeetingDetailActivity : BaseActivity() {

    private val binding by BindingDelegateFactory.createDelegate<ReportCellMeetingDetailBinding>(
        R.layout.report_cell_meeting_detail_activity,
    )

    /**
     * Built lazily on first use, so the intent extra is read then; a missing extra passes null to
     * the view model.
     */
    private val viewModel: ReportCellMeetingDetailViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<ReportCellMeetingUI>(ReportCellMeetingActivity.MEETING_RESULT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each list needs its own adapter instance, because an adapter holds the rows of one list
        // only.
        binding.participantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.participantsRecyclerView.adapter = ReportCellMeetingDetailMembersAdapter()
        binding.visitorsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.visitorsRecyclerView.adapter = ReportCellMeetingDetailMembersAdapter()

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the layout's LiveData expressions would not update the views.
        binding.lifecycleOwner = this

        setupToolbar(binding.toolbarBinding.toolbar)
        // A null meeting clears the title; otherwise the meeting's formattedDate is put into the
        // title string resource.
        viewModel.meeting.observe(this) { meeting ->
            title = meeting?.let { getString(R.string.report_cell_meeting_detail_title, it.formattedDate) }
        }

        viewModel.navigationOption.observe(this) { option -> navigate(option) }
    }

    /**
     * Acts on the meeting current when the option arrives. With no meeting, EDIT_REPORT and
     * VIEW_MATERIAL do nothing, and VIEW_MATERIAL also needs the meeting to have a material.
     */
    private fun navigate(option: ReportCellMeetingDetailNavigationOption) {
        val meeting = viewModel.meeting.value
        when (option) {
            ReportCellMeetingDetailNavigationOption.EDIT_REPORT -> meeting?.let {
                ReportCellMeetingRegisterActivity.startWithReport(this, REQUEST_EDIT_REPORT, it)
            }
            ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL -> meeting?.material?.let {
                MaterialCellDetailActivity.startWithUri(this, it.resourceUri, meeting.cellName)
            }
            ReportCellMeetingDetailNavigationOption.BACK -> onBackPressed()
            ReportCellMeetingDetailNavigationOption.IDLE -> Unit
        }
        // Setting the option back to IDLE keeps a handled option from running again when the
        // observer is attached anew. The check keeps IDLE itself from being posted again.
        if (option != ReportCellMeetingDetailNavigationOption.IDLE) {
            viewModel.navigate(ReportCellMeetingDetailNavigationOption.IDLE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val updated = data?.getParcelableExtra<ReportCellMeetingUI>(ReportCellMeetingActivity.MEETING_RESULT)
        // All three must hold, so a cancelled edit, or one that returns no meeting, leaves both
        // the shown meeting and the result unchanged.
        if (requestCode == REQUEST_EDIT_REPORT && resultCode == Activity.RESULT_OK && updated != null) {
            // The edited report is shown here and handed back to the meeting list.
            viewModel.showMeeting(updated)
            setResult(Activity.RESULT_OK, Intent().putExtra(ReportCellMeetingActivity.MEETING_RESULT, updated))
        }
    }

    companion object {
        /**
         * Matches the edit wizard's answer in onActivityResult.
         */
        private const val REQUEST_EDIT_REPORT = 103

        /**
         * The caller's requestCode comes back with this screen's result, which is set only after a
         * successful edit.
         */
        fun start(activity: Activity, requestCode: Int, meeting: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingDetailActivity::class.java)
                .putExtra(ReportCellMeetingActivity.MEETING_RESULT, meeting)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
