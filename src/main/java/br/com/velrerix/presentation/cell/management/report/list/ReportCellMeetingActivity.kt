/*
 * Shows a paged, category-filtered list of meeting reports for one cell, and opens the detail,
 * cancel and register screens for a tapped meeting. The view model is built from the cell id, name
 * and category carried in the intent extras. Observers on its LiveData fill the filter bar, push
 * pages into the adapter and reset the list when the category changes. A scroll listener asks for
 * more pages while the selected category's metadata reports a next page. Results from child
 * screens patch the remembered row, and a count of reports done for past meetings goes back to the
 * caller on back press.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BindingDelegateFactory
import app.livedata.EventObserver
import app.paging.PagedList
import app.paging.hasNextPage
import app.ui.EndlessScrollListener
import app.ui.ErrorStateItem
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import app.ui.decoration.MarginItemDecoration
import app.util3.SnackbarHelper
import app.databinding.ReportCellMeetingActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelActivity
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.xmission.R
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingActivity : BaseActivity() {

    private val binding by BindingDelegateFactory.createDelegate<ReportCellMeetingActivityBinding>(
        R.layout.report_cell_meeting_activity,
    )

    private val viewModel: ReportCellMeetingViewModel by viewModel {
        // Missing extras fall back to 0L and "". With no extras at all the category is null; with
        // extras but no category key, getInt gives 0.
        val cellId = intent.extras?.getLong(CELL_ID_PARAM) ?: 0L

        val cellName = intent.extras?.getString(CELL_NAME_PARAM) ?: ""

        val categorySelected = intent.extras?.getInt(
            CATEGORY_SELECTED_PARAM,
        )

        parametersOf(cellId, cellName, categorySelected)
    }

    private lateinit var mAdapter: ReportCellMeetingAdapter

    /**
     * -1 means no row has been tapped. Child-screen results change the adapter only when a
     * position was recorded.
     */
    private var selectedPosition = -1

    /**
     * Recomputed on every cancel or register tap. incrementReportsDone reads it to decide whether
     * a result counts.
     */
    private var isMeetingDatePassed = true

    /**
     * Number of cancel or register results counted on this screen. It is sent back to the caller
     * only when nonzero.
     */
    private var reportsDone = 0

    private lateinit var pagedScrollListener: MeetingsScrollListener

    /**
     * Holds the activity to reach its private view model and adapter. The cast requires the list
     * to use a LinearLayoutManager.
     */
    class MeetingsScrollListener(
        private val activity: ReportCellMeetingActivity,
        layoutManager: RecyclerView.LayoutManager?,
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
        ) {
            // If the metadata is null or has no next page, nothing loads and no loading row is
            // added.
            if (activity.viewModel.getSelectedMeta()?.hasNextPage == true) {
                activity.mAdapter.showLoading()
                activity.viewModel.loadCellMeetings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupMeetings must run before observeViewModel, because the observers use the lateinit
        // mAdapter and pagedScrollListener that it assigns.
        setupToolbar()
        setupFilter()
        setupMeetings()

        observeViewModel()

        bindEvents()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // These codes match the click handlers: 102 is detail, 100 is cancel, 101 is register. A
        // detail result updates the row silently and is never counted.
        when (requestCode) {
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleRegisterResult(data, false)
                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The count is taken before the result is read, so a cancel counts even if the
                    // returned intent has no meeting.
                    incrementReportsDone()
                    handleCancelResult(data)
                }
            }

            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    incrementReportsDone()

                    handleRegisterResult(data, true)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With nothing counted, no result is set and the caller gets the default result.
        if (reportsDone != 0) {
            val intent = Intent().apply {
                putExtra(MEETING_REPORT_DONE_RESULT, reportsDone)
            }

            setResult(Activity.RESULT_OK, intent)
        }

        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null selected category is saved as the ordinal of ALL.
        outState.putLong(CELL_ID_PARAM, viewModel.getCellId())
        outState.putString(CELL_NAME_PARAM, viewModel.getCellName())
        outState.putInt(
            CATEGORY_SELECTED_PARAM,
            (viewModel.getSelectedCategory() ?: ReportCellMeetingCategoryUI.ALL).ordinal,
        )
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The filter pair holds the category list and a second Int, and both are handed to the
            // filter bar.
            getCategoryFilters().observe(this@ReportCellMeetingActivity, ::onMeetingsAdded)

            getMeetings().observe(this@ReportCellMeetingActivity, ::onMeetingsChanged)

            // When getCategoryLiveData returns null, category changes are not observed here.
            getCategoryLiveData()?.observe(this@ReportCellMeetingActivity, ::onCategoryChanged)
        }
    }

    private fun bindEvents() {
        viewModel.getLoading().observe(
            this,
            EventObserver {
                // Toggles the loading state of the list wrapper, not of the inner RecyclerView.
                if (it) binding.rcvMeetings.showLoading() else binding.rcvMeetings.hideLoading()
            },
        )

        viewModel.getError().observe(
            this,
            EventObserver {
                if (it) {
                    binding.rcvMeetings.showError()
                } else {
                    binding.rcvMeetings.showContent()
                }
            },
        )
    }

    private fun incrementReportsDone() {
        // For example, cancelling a meeting dated tomorrow leaves reportsDone unchanged.
        if (isMeetingDatePassed) reportsDone++
    }

    private fun handleCancelResult(intent: Intent?) {
        val updatedMeeting = intent?.getParcelableExtra<ReportCellMeetingUI>(MEETING_RESULT)

        if (updatedMeeting == null) return

        // Under ALL the row is updated in place and under PENDING it is removed. For other
        // categories the adapter is left as is, but the view model is still updated. The snackbar
        // is shown even when no position was recorded.
        if (selectedPosition != -1) {
            when (viewModel.getSelectedCategory()) {
                ReportCellMeetingCategoryUI.ALL -> mAdapter.updateItem(updatedMeeting, selectedPosition)

                ReportCellMeetingCategoryUI.PENDING -> mAdapter.removeItem(selectedPosition)

                else -> {
                    // do nothing
                }
            }

            viewModel.updateMeeting(updatedMeeting, selectedPosition)
        }

        SnackbarHelper.showMessage(
            applicationContext,
            view = binding.reportCellMeetingRoot,
            messageId = R.string.report_cell_meeting_cancel_success,
        )
    }

    private fun handleRegisterResult(
        intent: Intent?,
        showMessage: Boolean,
    ) {
        val updatedMeeting = intent?.getParcelableExtra<ReportCellMeetingUI>(MEETING_RESULT)

        if (updatedMeeting == null) return

        if (selectedPosition != -1) {
            when (viewModel.getSelectedCategory()) {
                // Unlike a cancel, any category other than PENDING, null included, updates the row
                // in place.
                ReportCellMeetingCategoryUI.PENDING -> mAdapter.removeItem(selectedPosition)

                else -> mAdapter.updateItem(updatedMeeting, selectedPosition)
            }

            viewModel.updateMeeting(updatedMeeting, selectedPosition)
        }

        // False for detail results and true for register results.
        if (showMessage) {
            SnackbarHelper.showMessage(
                applicationContext,
                view = binding.reportCellMeetingRoot,
                messageId = R.string.report_cell_meeting_register_success,
            )
        }
    }

    // --- Setup UI

    private fun setupFilter() {
        binding.filter.setOnClickListener {
            // The clicked view's id selects the category.
            viewModel.selectCategory(it.id)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar

        setupToolbar(toolbar)

        // The title string is formatted with the cell name from the view model.
        setTitle(getString(R.string.report_cell_meeting_title, viewModel.getCellName()))
    }

    private fun setupMeetings() {
        mAdapter = ReportCellMeetingAdapter(
            ::onMeetingReportClick,
            ::onMeetingCancelClick,
            ::onRegisterMeetingReportClick,
            viewModel::refresh,
        )

        // rcvMeetings is a wrapper with loading, error and content states. Decorations and
        // scrolling go on its inner recyclerView.
        with(binding.rcvMeetings) {
            layoutManager = LinearLayoutManager(context)
            setAdapter(mAdapter)
            // The retry action on the error state reloads through refresh.
            setOnErrorInflate(ErrorStateItem(getString(R.string.report_cell_meeting_msg_error)) { viewModel.refresh() })

            with(recyclerView) {
                addItemDecoration(
                    MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.padding_or_margin_normal), true),
                )
                addItemDecoration(
                    HorizontalSpacingDecoration(resources.getDimensionPixelSize(R.dimen.padding_or_margin_small), false),
                )
                addItemDecoration(
                    DividerItemDecoration(resources.getDimensionPixelSize(R.dimen.padding_or_margin_small), 0),
                )

                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)

                // The listener takes the inner list's layout manager, which must already be a
                // LinearLayoutManager when this line runs.
                pagedScrollListener = MeetingsScrollListener(this@ReportCellMeetingActivity, layoutManager)
                addOnScrollListener(pagedScrollListener)
            }
        }
    }

    // --- Adapter Actions

    private fun onMeetingReportClick(
        meeting: ReportCellMeetingUI,
        pos: Int,
    ) {
        // The tapped position is kept so that onActivityResult can patch the same row.
        selectedPosition = pos

        ReportCellMeetingDetailActivity.start(this, 102, meeting)
    }

    private fun onMeetingCancelClick(
        meeting: ReportCellMeetingUI,
        pos: Int,
    ) {
        selectedPosition = pos

        // A meeting dated yesterday gives true and one later than now gives false. Only past
        // meetings add to reportsDone.
        isMeetingDatePassed = meeting.realDate.before(Calendar.getInstance())

        ReportCellMeetingCancelActivity.start(this, 100, meeting)
    }

    private fun onRegisterMeetingReportClick(
        meeting: ReportCellMeetingUI,
        pos: Int,
    ) {
        selectedPosition = pos

        isMeetingDatePassed = meeting.realDate.before(Calendar.getInstance())

        ReportCellMeetingRegisterActivity.startWithReport(this, 101, meeting)
    }

    // --- Live Data Handlers

    private fun onMeetingsAdded(filters: Pair<List<CategoryType>?, Int>) {
        val meetingFilters = filters.first

        // A null or empty filter list leaves the filter bar unchanged.
        if (!meetingFilters.isNullOrEmpty()) {
            binding.filter.setCategories(meetingFilters, filters.second)
        }
    }

    private fun onMeetingsChanged(meetings: PagedList<ReportCellMeetingUI>) {
        // Page 0 means the first page since the last reset, so the animation replays and the empty
        // text or the list is shown. Later pages are only appended.
        if (pagedScrollListener.getCurrentPage() == 0) {
            binding.rcvMeetings.recyclerView.scheduleLayoutAnimation()

            if (meetings.items.isEmpty()) {
                binding.rcvMeetings.hide()

                binding.emptyTextView.show()
            } else {
                binding.rcvMeetings.show()

                binding.emptyTextView.hide()
            }
        }

        mAdapter.submitPage(meetings)
    }

    private fun onCategoryChanged(category: ReportCellMeetingCategoryUI?) {
        // Clearing the adapter and resetting the listener's page makes the next submitted page
        // count as page 0 again.
        mAdapter.clear()

        pagedScrollListener.resetState()

        // An offset of 0 means nothing has been fetched for this category yet, so a load starts.
        // Otherwise, or when the metadata is null, the stored meetings are published again.
        val shouldLoadMeetings = viewModel.getSelectedMeta()?.offset == 0L

        if (shouldLoadMeetings) {
            viewModel.showLoading()

            viewModel.loadCellMeetings()
        } else {
            binding.rcvMeetings.showContent()

            viewModel.publishMeetings()
        }

        // The empty text stays hidden until onMeetingsChanged sees the first page.
        binding.emptyTextView.hide()
        binding.rcvMeetings.show()

        // The message is set now so it fits the category when an empty first page arrives.
        when (category) {
            ReportCellMeetingCategoryUI.PENDING -> binding.emptyTextView.setText(R.string.report_cell_meeting_msg_empty_pending)
            ReportCellMeetingCategoryUI.FILLED -> binding.emptyTextView.setText(R.string.report_cell_meeting_msg_empty_filled)
            else -> binding.emptyTextView.setText(R.string.report_cell_meeting_msg_empty)
        }
    }

    companion object {
        private const val CELL_ID_PARAM = "CELL_ID_PARAM"

        private const val CELL_NAME_PARAM = "CELL_NAME_PARAM"

        private const val CATEGORY_SELECTED_PARAM = "CATEGORY_SELECTED_PARAM"

        /**
         * Extra key holding the reportsDone count returned to the caller.
         */
        const val MEETING_REPORT_DONE_RESULT = "MEETING_REPORTS_DONE"

        /**
         * Extra key under which the child screens return the updated meeting.
         */
        const val MEETING_RESULT = "br.com.velrerix.meeting_report"

        /**
         * categorySelected is an ordinal of ReportCellMeetingCategoryUI.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            cellId: Long,
            cellName: String,
            categorySelected: Int,
        ) {
            val intent = Intent(activity, ReportCellMeetingActivity::class.java).apply {
                putExtra(CELL_ID_PARAM, cellId)

                putExtra(CELL_NAME_PARAM, cellName)

                putExtra(CATEGORY_SELECTED_PARAM, categorySelected)
            }

            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the list with the ALL category selected.
         */
        fun startWithAllCategories(
            activity: Activity,
            requestCode: Int,
            cellId: Long,
            cellName: String,
        ) = startForResult(activity, requestCode, cellId, cellName, ReportCellMeetingCategoryUI.ALL.ordinal)

        /**
         * Opens the list with the PENDING category selected.
         */
        fun startWithPendingCategory(
            activity: Activity,
            requestCode: Int,
            cellId: Long,
            cellName: String,
        ) = startForResult(activity, requestCode, cellId, cellName, ReportCellMeetingCategoryUI.PENDING.ordinal)
    }
}
