package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.binding2.BindingDelegateFactory
import br.com.velrerix.databinding.ReportCellMeetingRegisterActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import data.response.Response
import app.util3.SnackbarHelper

/**
 * Hosts the three-step cell meeting report wizard: participants, visitors, observations. It
 * returns the saved report to the caller as an RESULT_OK result.
 */
class ReportCellMeetingRegisterActivity : BaseActivity() {

    private val binding: ReportCellMeetingRegisterActivityBinding by BindingDelegateFactory.createDelegate(R.layout.report_cell_meeting_register_activity)

    /**
     * Both extras come from the Launcher. The report may be absent when started by id, and the id
     * falls back to 0 when missing.
     */
    private val viewModel: ReportCellMeetingRegisterViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report"),
            intent.getIntExtra("br.com.velrerix.meeting_report_id", 0)
        )
    }

    private var pageAdapter: ReportCellMeetingRegisterPagerAdapter? = null

    private lateinit var mLoadingDialog: LoadingDialog

    private fun observeReport() {
        viewModel.cellMeeting.observe(this@ReportCellMeetingRegisterActivity) { report ->
            updateTitle(report)
        }
    }

    private fun updateTitle(report: ReportCellMeetingUI?) {
        // Null reports are ignored, so the placeholder title set in setupTitle stays in place.
        report ?: return
        title =
            getString(
                R.string.report_cell_meeting_register_toolbar_tile,
                report.formattedDate
            )
    }

    private fun observeNavigation() {
        // getContentIfNotHandled returns the event only once, so a re-delivered value after a
        // configuration change does not launch the screen again. A null result falls through to
        // the no-op branch.
        viewModel.navigationOption.observe(this@ReportCellMeetingRegisterActivity) { onNavigationOption(it.getContentIfNotHandled()) }
    }

    private fun onNavigationOption(navigationOption: ReportCellMeetingRegisterNavigationOption?) {
        return when (navigationOption) {
            ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_PARTICIPANT -> {
                // Request code 99 is matched in onActivityResult as the search-member result.
                // These branches assume cellMeeting already holds a value, because the !! throws
                // while it is null.
                ReportCellMeetingRegisterSearchMemberActivity.start(
                    this@ReportCellMeetingRegisterActivity,
                    99,
                    ReportCellMeetingRegisterMemberStatus.PARTICIPANT,
                    viewModel.cellMeeting.value!!
                )
            }
            ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_PARTICIPANT -> {
                // Request code 98 is matched in onActivityResult as the add-member result.
                ReportCellMeetingRegisterAddMemberActivity.start(
                    this@ReportCellMeetingRegisterActivity,
                    98,
                    ReportCellMeetingRegisterMemberStatus.PARTICIPANT,
                    viewModel.cellMeeting.value!!
                )
            }
            ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_VISITOR -> {
                ReportCellMeetingRegisterSearchMemberActivity.start(
                    this@ReportCellMeetingRegisterActivity,
                    99,
                    ReportCellMeetingRegisterMemberStatus.VISITOR,
                    viewModel.cellMeeting.value!!
                )
            }
            ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_VISITOR -> {
                ReportCellMeetingRegisterAddMemberActivity.start(
                    this@ReportCellMeetingRegisterActivity,
                    98,
                    ReportCellMeetingRegisterMemberStatus.VISITOR,
                    viewModel.cellMeeting.value!!
                )
            }
            else -> {}
        }
    }

    private fun observeStatus() {
        viewModel.registerState.observe(this@ReportCellMeetingRegisterActivity, { onStatusChanged(it) })
    }

    private fun onStatusChanged(response: Response<ReportCellMeetingUI>) {
        when (response.status) {
            Status.LOADING -> {
                // The dialog is built non-cancelable, so the user cannot dismiss it while the
                // report is being sent.
                mLoadingDialog.show()
            }
            Status.SUCCESS -> {
                mLoadingDialog.cancel()
                // A success response is expected to carry its data. The cast throws if data is
                // null.
                finishWithResult(response.data as ReportCellMeetingUI)
            }
            Status.ERROR -> {
                mLoadingDialog.cancel()
                showErrorMessage(response.error?.message ?: getString(R.string.report_cell_meeting_register_send_report_error))
            }
        }
    }

    private fun onStepSelected(position: Int) {
        // Only steps before the current one can be reached by tapping
        if (position < binding.pager.currentItem) {
            binding.pager.currentItem = position
            binding.stepView.setStep(position, true)
        }
    }

    private fun onBackClick(option: ReportCellMeetingRegisterFragmentNavigationOption) {
        // Buttons move one step relative to the page that raised them. For example, Back from
        // position 2 goes to 1.
        val to = option.fragmentPosition - 1

        // Swiping stays disabled while the programmatic page change runs, so a drag cannot fight
        // the transition.
        binding.pager.setPagingEnabled(false)
        binding.pager.currentItem = to
        binding.stepView.setStep(to, true)

        // Re-enable swiping once the page transition has finished
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            binding.pager.setPagingEnabled(true)
        }
    }

    private fun onNextClick(option: ReportCellMeetingRegisterFragmentNavigationOption) {
        // Next from position 0 goes to 1. The pager sets the new position and the step view
        // follows with the same index.
        val to = option.fragmentPosition + 1

        binding.pager.setPagingEnabled(false)
        binding.pager.currentItem = to
        binding.stepView.setStep(to, true)

        // Re-enable swiping once the page transition has finished
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            binding.pager.setPagingEnabled(true)
        }
    }

    fun finishWithResult(reportReport: ReportCellMeetingUI) {
        val intent = Intent()
        intent.putExtra("br.com.velrerix.meeting_report", reportReport)

        setResult(Activity.RESULT_OK, intent)

        // This calls the superclass back handling directly, because this class's onBackPressed
        // opens the exit dialog instead of closing.
        super.onBackPressed()
    }

    private fun setupTitle() {
        setupToolbar(binding.toolbarDefault.toolbar)

        // The report may not be loaded yet when started by id. In that case "..." is shown until
        // observeReport sets the real date.
        title = viewModel.cellMeeting.value?.let {
            getString(
                R.string.report_cell_meeting_register_toolbar_tile,
                it.formattedDate
            )
        } ?: getString(R.string.report_cell_meeting_register_toolbar_tile, "...")
    }

    private fun setupLoadingDialog() {
        mLoadingDialog =
            LoadingDialog.Builder(this@ReportCellMeetingRegisterActivity)
                .setCancelable(false)
                .setTitle(R.string.report_cell_meeting_register_send_report_title_request, R.string.report_cell_meeting_register_send_report_subtitle_request)
                .build()
    }

    private fun setupPageAdapter() {
        pageAdapter = ReportCellMeetingRegisterPagerAdapter(
            supportFragmentManager,
            this::onNextClick,
            this::onBackClick
        )

        binding.pager.apply {
            adapter = pageAdapter
            setPagingEnabled(true)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // This keeps the step indicator in sync when the page changes by swipe, not
                    // only through the buttons.
                    binding.stepView.setStep(position, true)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    private fun setupSteps() {
        // The order here must match the pager pages, because step index and page position are used
        // interchangeably.
        val steps: MutableList<String> = mutableListOf()
        steps.add(getString(R.string.report_cell_meeting_register_participants_title))
        steps.add(getString(R.string.report_cell_meeting_register_visitors_title))
        steps.add(getString(R.string.report_cell_meeting_register_observations_title))
        binding.stepView.setSteps(steps)

        binding.stepView.onStepClickListener = { position ->
            onStepSelected(position)
        }
    }

    private fun showExitDialog() {
        ConfirmationDialog
            .Builder(this@ReportCellMeetingRegisterActivity)
            .setCancelable(true)
            .setTitle(
                R.string.report_cell_meeting_register_title_dialog,
                R.string.report_cell_meeting_register_subtitle_dialog
            )
            .setPositiveButton(getString(R.string.report_cell_meeting_register_positive_button_dialog)) { dialog, _ -> onConfirmExit(dialog) }
            .setNegativeButton(getString(R.string.report_cell_meeting_register_negative_button_dialog)) { dialog, _ -> onCancelExit(dialog) }
            .build()
            .show()
    }

    private fun onConfirmExit(dialog: DialogInterface) {
        dialog.dismiss()

        // This goes through super so that confirming leaves the screen instead of reopening the
        // dialog.
        super.onBackPressed()
    }

    private fun onCancelExit(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the search member screen
            99 -> {
                if (resultCode == RESULT_OK) {
                    (data?.getParcelableExtra("br.com.velrerix.new_member") as? ReportCellMeetingRegisterCellMemberUI)?.let {
                        viewModel.addMember(
                            member = it,
                            status = data.getStringExtra("br.com.velrerix.new_member_status").orEmpty()
                        )

                        showAddedMessage(data.getStringExtra("br.com.velrerix.new_member_status").orEmpty())
                    }
                }
            }
            // Result of the add member screen
            98 -> {
                if (resultCode == RESULT_OK) {
                    (data?.getParcelableExtra("br.com.velrerix.new_member") as? ReportCellMeetingRegisterCellMemberUI)?.let {
                        viewModel.addMember(
                            member = it,
                            status = data.getStringExtra("br.com.velrerix.new_member_status").orEmpty()
                        )

                        showAddedMessage(data.getStringExtra("br.com.velrerix.new_member_status").orEmpty())
                    }
                }
            }
        }
    }

    private fun showErrorMessage(message: String) {
        SnackbarHelper.showText(
            this@ReportCellMeetingRegisterActivity,
            binding.reportCellMeetingRegisterCoordinatorLayout,
            message
        )
    }

    private fun showAddedMessage(status: String) {
        // Any status other than the participant's realName, including an empty one, is reported as
        // a visitor.
        val message = if (status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT.realName) {
            R.string.report_cell_meeting_register_added_participant
        } else {
            R.string.report_cell_meeting_register_added_visitor
        }

        SnackbarHelper.showMessage(
            applicationContext,
            binding.root,
            message
        )
    }

    /**
     * Back never closes the screen directly. The user must confirm in the dialog, so the wizard's
     * entries are not dropped by accident.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleOwner must be set so that LiveData bound in the layout updates the views.
        binding.apply {
            executePendingBindings()
            lifecycleOwner = this@ReportCellMeetingRegisterActivity
            viewModel = this@ReportCellMeetingRegisterActivity.viewModel
        }

        // The loading dialog is created before observeStatus, because onStatusChanged uses the
        // lateinit mLoadingDialog.
        setupTitle()
        setupPageAdapter()
        setupLoadingDialog()
        setupSteps()
        observeReport()
        observeNavigation()
        observeStatus()
    }

    companion object Launcher {
        fun startWithId(activity: Activity, requestCode: Int, reportId: Int) {
            val intent = Intent(activity, ReportCellMeetingRegisterActivity::class.java)
            intent.putExtra("br.com.velrerix.meeting_report_id", reportId)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startWithReport(activity: Activity, requestCode: Int, reportCellMeetingUI: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingRegisterActivity::class.java)
            intent.putExtra("br.com.velrerix.meeting_report", reportCellMeetingUI)
            // The id is passed as well, so the view model receives the same parameters through
            // either launcher.
            intent.putExtra("br.com.velrerix.meeting_report_id", reportCellMeetingUI.id.toInt())
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
