/*
 * Shows a paged RecyclerView list of cell meeting report rows on top of PagedAdapter. The rows
 * live in one mutable list: submitPage fills it page by page, and removeItem and updateItem edit
 * it in place. A page at offset 0 replaces the list, while a later offset appends rows and
 * notifies only the inserted range. Each view holder picks a layout from the meeting's state
 * (upcoming and not canceled, canceled, or past) and sends taps to the three callbacks given to
 * the adapter. The cancel action is reachable only through a popup menu, and every callback gets
 * the position the row had when it was bound.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.makeInvisible
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R
import androidx.core.content.ContextCompat
import java.util.Calendar
import app.databinding.ReportCellMeetingItemBinding
import app.paging.PageMeta
import app.paging.PagedList
import app.util3.DrawableLoader

/**
 * Each callback receives the row model and the position captured at bind time. The retry listener
 * goes straight to PagedAdapter.
 */
class ReportCellMeetingAdapter(
    private val onMeetingReportClick: (ReportCellMeetingUI, Int) -> Unit,
    private val onMeetingCancelClick: (ReportCellMeetingUI, Int) -> Unit,
    private val onMeetingRegisterReportClick: (ReportCellMeetingUI, Int) -> Unit,
    onRetryClickListener: () -> Unit
) :
    PagedAdapter<ReportCellMeetingAdapter.ReportCellMeetingViewHolder>(onRetryClickListener) {

    /**
     * getDataItemCount and bindDataViewHolder both read this list, so every change to it is paired
     * with a matching notify call.
     */
    private val reportCellMeetings: MutableList<ReportCellMeetingUI> = mutableListOf()
    /**
     * Meta of the last submitted page: replaced on each submitPage and reset to null by clear.
     */
    private var pageState: PageMeta? = null

    /**
     * Empties the list and the page meta, then refreshes every row at once.
     */
    fun clear() {
        pageState = null
        reportCellMeetings.clear()

        notifyDataSetChanged()
    }

    override fun getDataItemCount(): Int = reportCellMeetings.size

    override fun bindDataViewHolder(holder: ReportCellMeetingViewHolder, position: Int) {
        holder.bind(reportCellMeetings[position], position)
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ReportCellMeetingViewHolder {
        return ReportCellMeetingViewHolder.create(
            parent,
            onMeetingReportClick,
            onMeetingCancelClick,
            onMeetingRegisterReportClick,
        )
    }

    /**
     * Example: a page with offset 0 and 20 items replaces the list and refreshes everything; a
     * next page with offset 20 and 20 items lands at positions 20 to 39 through
     * notifyItemRangeInserted(20, 20). removeFooter runs before any row change.
     */
    fun submitPage(pageCellMeetings: PagedList<ReportCellMeetingUI>) {
        removeFooter()

        if (pageCellMeetings != null) {
            this.pageState = pageCellMeetings.meta

            // An empty first page clears the whole list; an empty later page keeps loaded rows.
            if (pageCellMeetings.items.isEmpty() && pageCellMeetings.meta.offset == 0L) {
                reportCellMeetings.clear()
                notifyDataSetChanged()
                return
            }

            if (this.pageState == null || pageCellMeetings.meta.offset == 0L) {
                reportCellMeetings.clear()
                reportCellMeetings.addAll(pageCellMeetings.items)
                notifyDataSetChanged()
            } else {
                // The size is read before addAll, so the inserted range starts at the first new
                // index.
                val lastItems = reportCellMeetings.size

                reportCellMeetings.addAll(pageCellMeetings.items)
                notifyItemRangeInserted(lastItems, pageCellMeetings.items.size)
            }
        } else {
            reportCellMeetings.clear()
            this.pageState = null
            notifyDataSetChanged()
        }
    }

    class ReportCellMeetingViewHolder(
        private val binding: ReportCellMeetingItemBinding,
        private val onMeetingReportClick: (ReportCellMeetingUI, Int) -> Unit,
        private val onMeetingCancelClick: (ReportCellMeetingUI, Int) -> Unit,
        private val onMeetingRegisterReportClick: (ReportCellMeetingUI, Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Branches are tested in order: not canceled with realDate after now, then canceled, then
         * every other meeting. Every branch sets the root click listener and clickability, because
         * recycled holders would otherwise keep the previous row's handlers. The current time is
         * read only while binding, so a row changes state only when it is rebound.
         */
        fun bind(reportCellMeetingUI: ReportCellMeetingUI, position: Int) =
            with(binding) {
                val context = binding.root.context

                txtCellDay.text = reportCellMeetingUI.meetingDay
                txtCellDayOfWeek.text = reportCellMeetingUI.meetingDayOfWeek
                txtCellTitle.text = reportCellMeetingUI.title

                // colorHighlight is a color resource id; it is resolved here for the status bar
                // and also passed to tint the day circle drawable.
                val cellColor = ContextCompat.getColor(context, reportCellMeetingUI.colorHighlight)
                viewStatusIndicator.setBackgroundColor(cellColor)
                txtCellDay.background = DrawableLoader.getTintedDrawable(context, R.drawable.bg_circle_secondary, reportCellMeetingUI.colorHighlight)

                // Both button listeners are reassigned on every bind, so they always capture this
                // row's model and position.
                binding.btnMoreAction.setOnClickListener { onMoreActionClick(context, reportCellMeetingUI, position, it) }
                binding.btnMainAction.setOnClickListener { onRegisterReportClick(reportCellMeetingUI, position, it) }

                if (!reportCellMeetingUI.isCanceled && reportCellMeetingUI.realDate.after(Calendar.getInstance())) {
                    btnMainAction.hide()
                    grpCellMeetingCanceled.hide()
                    btnMoreAction.show()
                    btnSeeCellMeeting.hide()
                    txtCellMeetingEmpty.show()

                    root.setOnClickListener(null)
                    root.isClickable = false

                    // A reported upcoming meeting swaps the more-actions button for the see button
                    // and hides the empty text.
                    if (reportCellMeetingUI.isReported) {
                        btnMoreAction.hide()
                        btnSeeCellMeeting.show()
                        txtCellMeetingEmpty.hide()
                        grpCellMeetingCanceled.hide()
                    }
                } else if (reportCellMeetingUI.isCanceled) {
                    // A canceled meeting shows the canceled group, and tapping anywhere on the
                    // card opens the report through onMeetingReportClick.
                    btnMainAction.hide()
                    grpCellMeetingCanceled.show()
                    imgCellMeetingCanceled.show()
                    txtCellMeetingCanceled.show()
                    btnMoreAction.makeInvisible()
                    btnSeeCellMeeting.hide()
                    txtCellMeetingEmpty.hide()

                    root.setOnClickListener { onReportClick(reportCellMeetingUI, position, it) }
                    root.isClickable = true
                } else {
                    // This branch covers meetings that are neither canceled nor upcoming.
                    grpCellMeetingCanceled.hide()
                    txtCellMeetingEmpty.hide()

                    if (reportCellMeetingUI.isReported) {
                        // Once reported, only the whole card is tappable; until then, only the two
                        // action buttons react.
                        root.setOnClickListener { onCardClick(reportCellMeetingUI, position, it) }
                        root.isClickable = true

                        btnMoreAction.hide()
                        btnMainAction.hide()
                        btnSeeCellMeeting.show()
                    } else {
                        root.setOnClickListener(null)
                        root.isClickable = false

                        btnMoreAction.show()
                        btnMainAction.show()
                        btnSeeCellMeeting.hide()
                    }
                }

                // Applies the pending binding changes now rather than on the next frame, so the
                // recycled row shows its new state straight away.
                executePendingBindings()
            }

        private fun onMoreActionClick(
            context: Context,
            reportCellMeetingUI: ReportCellMeetingUI,
            position: Int,
            view: View,
        ) {
            showMoreMenu(context, view, reportCellMeetingUI, position)
        }

        private fun onRegisterReportClick(reportCellMeetingUI: ReportCellMeetingUI, position: Int, view: View) {
            onMeetingRegisterReportClick(reportCellMeetingUI, position)
        }

        private fun onReportClick(reportCellMeetingUI: ReportCellMeetingUI, position: Int, view: View) {
            onMeetingReportClick(reportCellMeetingUI, position)
        }

        private fun onCardClick(reportCellMeetingUI: ReportCellMeetingUI, position: Int, view: View) {
            onMeetingReportClick(reportCellMeetingUI, position)
        }

        /**
         * MenuPopupHelper shows the popup's own menu with icons forced on. That helper is a
         * restricted AppCompat API, hence the suppression. Item clicks still reach the listener
         * set on popup.
         */
        @SuppressLint("RestrictedApi")
        fun showMoreMenu(
            context: Context,
            view: View,
            ui: ReportCellMeetingUI,
            position: Int
        ) {
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report_cell_meeting_item, popup.menu)
            popup.setOnMenuItemClickListener { onMenuItemClick(ui, position, it) }
            val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }

        /**
         * Only the cancel item is handled; any other item returns false and stays unconsumed.
         */
        private fun onMenuItemClick(ui: ReportCellMeetingUI, position: Int, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.report_cell_meeting_item_cancel_btn -> {
                    onMeetingCancelClick(ui, position)
                    true
                }
                else -> false
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onMeetingReportClick: (ReportCellMeetingUI, Int) -> Unit,
                onMeetingCancelClick: (ReportCellMeetingUI, Int) -> Unit,
                onMeetingRegisterReportClick: (ReportCellMeetingUI, Int) -> Unit,
            ): ReportCellMeetingViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ReportCellMeetingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ReportCellMeetingViewHolder(
                    binding,
                    onMeetingReportClick,
                    onMeetingCancelClick,
                    onMeetingRegisterReportClick
                )
            }
        }
    }

    /**
     * Out-of-range positions are ignored. The range-changed call rebinds the rows after the
     * removed one, so their listeners pick up the shifted positions.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < reportCellMeetings.size) {
            reportCellMeetings.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, reportCellMeetings.size)
        }
    }

    /**
     * Replaces the model in place and rebinds only that row; out-of-range positions do nothing.
     */
    fun updateItem(reportCellMeetingUI: ReportCellMeetingUI, position: Int) {
        if (position >= 0 && position < reportCellMeetings.size) {
            reportCellMeetings[position] = reportCellMeetingUI
            notifyItemChanged(position)
        }
    }
}
