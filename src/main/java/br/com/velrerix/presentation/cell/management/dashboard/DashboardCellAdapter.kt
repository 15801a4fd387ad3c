/*
 * Feeds dashboard cells into a RecyclerView. The adapter keeps its own list of DashboardCellUI and
 * hands each row's item and the four click callbacks to DashboardCellViewHolder.bind. The binder
 * fills the texts and wires the buttons. It enables the report and material buttons only when the
 * item has pending reports or current material. addCells appends and redraws every row, while
 * updateCell swaps one item by id and redraws just that row.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.extensions.disable
import br.com.velrerix.presentation.base.extensions.enable
import br.com.velrerix.presentation.base.extensions.loadImage
import br.com.velrerix.presentation.base.extensions.makeInvisible
import br.com.velrerix.presentation.base.extensions.show
import app.databinding.DashboardCellItemBinding

class DashboardCellAdapter(
    val onRegisterReportClick: (DashboardCellUI) -> Unit,
    val onSeeAllReportsClick: (DashboardCellUI) -> Unit,
    val onSeeCurrentMaterialClick: (DashboardCellUI) -> Unit,
    val onSeeAllMaterialClick: (DashboardCellUI) -> Unit,
) : RecyclerView.Adapter<DashboardCellAdapter.DashboardCellViewHolder>() {

    /**
     * The only source of rows: list order is display position, and getItemCount and
     * onBindViewHolder both read it.
     */
    private val cells = mutableListOf<DashboardCellUI>()

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each cell twice;
     * every visible row is then rebound.
     */
    fun addCells(cell: List<DashboardCellUI>) {
        this.cells.addAll(cell)
        notifyDataSetChanged()
    }

    override fun getItemCount() = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardCellViewHolder.create(parent)

    override fun onBindViewHolder(holder: DashboardCellViewHolder, position: Int) {
        holder.run {
            bind(
                this@DashboardCellAdapter.cells[position],
                onRegisterReportClick,
                onSeeAllReportsClick,
                onSeeCurrentMaterialClick,
                onSeeAllMaterialClick,
            )
        }
    }

    /**
     * Replaces only the first cell whose id matches. If none matches, indexOfFirst yields -1 and
     * the assignment throws IndexOutOfBoundsException before any notify.
     */
    fun updateCell(cell: DashboardCellUI) {
        val index = this.cells.indexOfFirst { it.id == cell.id }
        this.cells[index] = cell
        notifyItemChanged(index)
    }

    /**
     * Holds the inflated DashboardCellItemBinding so bind can reach the row's views without
     * lookups.
     */
    class DashboardCellViewHolder(
        val binding: DashboardCellItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(parent: ViewGroup): DashboardCellViewHolder {
                // attachToRoot is false because the RecyclerView attaches the row view itself; the
                // parent is passed only for layout params.
                val binding = DashboardCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DashboardCellViewHolder(binding)
            }
        }

        /**
         * Runs on every bind, including for recycled holders, so it resets every text and
         * listener; each listener captures this cellUI, so clicks report the item currently shown.
         */
        fun bind(
            cellUI: DashboardCellUI,
            onRegisterReportClick: (DashboardCellUI) -> Unit,
            onSeeAllReportsClick: (DashboardCellUI) -> Unit,
            onSeeCurrentMaterialClick: (DashboardCellUI) -> Unit,
            onSeeAllMaterialClick: (DashboardCellUI) -> Unit,
        ) = with(binding) {
            imgCellCover.loadImage(cellUI.image)
            txtCellTitle.text = cellUI.cellName
            txtCellSubtitle.text = cellUI.leaderHint
            txtCellDescription.text = cellUI.auxiliaryHint
            btnBelbeVanAction.text = cellUI.pendingReportTitle
            btnCellMaterialAction.text = cellUI.materialButtonTitleFormattedString
            txtBelbeVanSubtitle.text = cellUI.pendingReportHint
            btnCellSeeAllReports.setOnClickListener { onSeeAllReportsClick(cellUI) }
            btnBelbeVanAction.setOnClickListener { onRegisterReportClick(cellUI) }
            btnCellSeeAllMaterial.setOnClickListener { onSeeAllMaterialClick(cellUI) }
            btnCellMaterialAction.setOnClickListener { onSeeCurrentMaterialClick(cellUI) }
            txtCellMaterialSubtitle.text = cellUI.materialButtonSubtitleFormattedString
            txtCellMaterialDescription.text = cellUI.materialButtonTitle

            // Any count above zero shows the hint and enables the button. At 0, or a negative
            // count, the hint becomes invisible but keeps its space and the button is disabled.
            if (cellUI.pendingReports > 0) {
                txtBelbeVanSubtitle.show()
                btnBelbeVanAction.enable()
            } else {
                txtBelbeVanSubtitle.makeInvisible()
                btnBelbeVanAction.disable()
            }

            // Same pattern for material: without current material the subtitle is hidden but keeps
            // its space, and the action button is disabled.
            if (cellUI.hasCurrentMaterial) {
                txtCellMaterialSubtitle.show()
                btnCellMaterialAction.enable()
            } else {
                txtCellMaterialSubtitle.makeInvisible()
                btnCellMaterialAction.disable()
            }

            // Applies pending binding changes now, so the row is correct before it is measured and
            // drawn.
            executePendingBindings()
        }
    }
}
