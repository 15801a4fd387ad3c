/*
 * Lists the leader's cells and sends each card's buttons to the view model, which answers with a
 * navigation event that navigate turns into a started activity. Cells arrive through LiveData and
 * are merged by id into the adapter rather than replacing it, with shownCellIds remembering which
 * cells are already listed. The loading, error and empty panels are toggled by their own
 * observers. Coming back from the report list with reports done triggers a reload.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.BindingDelegateFactory
import app.databinding.DashboardBinding
import app.livedata.EventObserver
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cell leader's dashboard: one card per cell led, leading to the cell's meeting reports (all
 * or pending) and its materials (list or the current one).
 */
class DashboardCellActivity : BaseActivity() {

    private val binding by BindingDelegateFactory.createDelegate<DashboardBinding>(R.layout.dashboard_cell_activity)

    private val viewModel: DashboardCellViewModel by viewModel()

    /**
     * Clicks do not open screens here. They go to the view model, whose navigation event is
     * handled at the end of observeViewModel.
     */
    private val adapter = DashboardCellAdapter(
        onRegisterReportClick = { viewModel.openPendingReports(it) },
        onSeeAllReportsClick = { viewModel.openReports(it) },
        onSeeCurrentMaterialClick = { viewModel.openMaterialDetail(it) },
        onSeeAllMaterialClick = { viewModel.openMaterials(it) },
    )

    /** Ids of the cells already on the list: a reload updates those rows instead of adding them again. */
    private val shownCellIds = mutableSetOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.includeToolbar.toolbar)
        setTitle(R.string.dashboard_cell_title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The error panel's button retries the same load.
        binding.includeError.button.setOnClickListener { viewModel.reload() }

        observeViewModel()
        viewModel.loadMyCells()
    }

    private fun observeViewModel() {
        // The nomenclature group formats the cell-title text for CELL into a resource id with
        // arguments, and that becomes the screen title.
        viewModel.nomenclatures.observe(this) { group ->
            with(group.format(::CellTitleCell, CellNomenclature.CELL)) { title = getString(resId, *params) }
        }

        // Showing the loader hides the error and empty panels. Hiding it leaves the cells and
        // error observers to decide what is shown.
        viewModel.loading.observe(this, EventObserver { loading ->
            if (loading) {
                binding.includeLoad.root.show()
                binding.includeError.container.hide()
                binding.includeEmpty.root.hide()
            } else {
                binding.includeLoad.root.hide()
            }
        })

        viewModel.cells.observe(this) { cells -> showCells(cells) }

        viewModel.errorMessage.observe(this, EventObserver { message ->
            binding.includeError.label.text = message
            binding.includeError.container.show()
            binding.scrollView.hide()
        })

        // The event holds the option and the cell as a pair.
        viewModel.navigation.observe(this, EventObserver { (option, cell) -> navigate(option, cell) })
    }

    private fun showCells(cells: List<DashboardCellUI>) {
        // The empty panel appears only while no cell has ever been shown. A later empty list keeps
        // the rows already there.
        if (cells.isEmpty() && shownCellIds.isEmpty()) {
            val nomenclatures = viewModel.nomenclatures.value
            // Before the nomenclatures are loaded, the plain empty message is used.
            binding.includeEmpty.txtEmpty.text = nomenclatures
                ?.format(::LoadingEmptyMessageCell, CellNomenclature.CELL)
                ?.let { getString(it.resId, *it.params) }
                ?: getString(R.string.dashboard_cell_msg_loading_empty)
            binding.includeEmpty.root.show()
            binding.scrollView.hide()
            return
        }

        binding.includeEmpty.root.hide()
        binding.scrollView.show()
        // For example, with ids 1 and 2 shown and cells 2 and 3 arriving, row 2 is updated, 3 is
        // added and row 1 stays.
        val (known, added) = cells.partition { it.id in shownCellIds }
        known.forEach { adapter.updateCell(it) }
        adapter.addCells(added)
        shownCellIds += added.map { it.id }
    }

    private fun navigate(option: CellManagementNavigate, cell: DashboardCellUI) {
        when (option) {
            // Both report routes use REQUEST_REPORTS, so their result comes back to
            // onActivityResult.
            CellManagementNavigate.REPORTS -> ReportCellMeetingActivity.startWithAllCategories(
                this, REQUEST_REPORTS, cell.id, cell.cellName,
            )
            CellManagementNavigate.REPORTS_PENDING -> ReportCellMeetingActivity.startWithPendingCategory(
                this, REQUEST_REPORTS, cell.id, cell.cellName,
            )
            CellManagementNavigate.MATERIALS -> MaterialCellActivity.start(
                this, cell.id, cell.cellName, cell.currentMaterialResourceUri,
            )
            // A cell without a current material URI opens nothing.
            CellManagementNavigate.MATERIAL_DETAIL -> cell.currentMaterialResourceUri?.let {
                MaterialCellDetailActivity.startWithUri(this, it, cell.cellName)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reports filled on the meeting list change the cells' pending counts: load them again.
        val reportsDone = data?.getIntExtra(ReportCellMeetingActivity.MEETING_REPORT_DONE_RESULT, 0) ?: 0
        // A missing result intent counts as zero reports done. The cells reload only when the list
        // was left with OK and at least one report done; a canceled return or zero done keeps the
        // cells as they are.
        if (requestCode == REQUEST_REPORTS && resultCode == Activity.RESULT_OK && reportsDone > 0) {
            viewModel.reload()
        }
    }

    companion object {
        private const val REQUEST_REPORTS = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, DashboardCellActivity::class.java))
        }
    }
}
