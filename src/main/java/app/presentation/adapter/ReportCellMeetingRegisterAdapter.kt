/*
 * Lists meeting participants in a RecyclerView, with each row bound to a
 * ReportCellMeetingRegisterCellMemberUI. bind swaps in a full new list, and every MemberViewHolder
 * receives the MemberActionListener given to the adapter. A row's remove button opens a popup menu
 * chosen per member, and picked menu items are reported back to the listener with the member and
 * its row position. Tapping the row itself only toggles its checkbox.
 */
package app.presentation.adapter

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
import app.binding.BindableAdapter
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.xmission.R
import belbevan.MemberActionListener
import app.databinding.ReportCellMeetingParticipantItemBinding

class ReportCellMeetingRegisterAdapter(
    val reportCellMeetingRegisterMembershipActions: MemberActionListener,
    val reportCellMeetingRegisterMemberStatus: ReportCellMeetingRegisterMemberStatus
) :
    RecyclerView.Adapter<ReportCellMeetingRegisterAdapter.MemberViewHolder>(),
    BindableAdapter<List<ReportCellMeetingRegisterCellMemberUI>> {

    val members = mutableListOf<ReportCellMeetingRegisterCellMemberUI>()

    /**
     * Replaces the whole list and redraws every row, so no per-item animation runs.
     */
    override fun bind(data: List<ReportCellMeetingRegisterCellMemberUI>) {
        members.clear()
        members.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // The position is the one at bind time, and it is captured in the row's click handlers.
        holder.bind(members[position], position, reportCellMeetingRegisterMembershipActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    class MemberViewHolder(val binding: ReportCellMeetingParticipantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): MemberViewHolder {
                val binding = ReportCellMeetingParticipantItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return MemberViewHolder(binding)
            }
        }

        fun bind(
            member: ReportCellMeetingRegisterCellMemberUI,
            position: Int,
            reportCellMeetingRegisterMembershipActions: MemberActionListener
        ) {
            binding.setMember(member)
            val context = binding.root.context

            // Each bind sets a fresh listener, so a recycled row reports its newly bound member
            // rather than an earlier one.
            binding.removeButton.setOnClickListener {
                showMemberMenu(context, it, member, position, reportCellMeetingRegisterMembershipActions)
            }

            // Only flips the checkbox in the view; the member object and the listener are not
            // touched here.
            binding.rootLayout.setOnClickListener {
                binding.selectCheckBox.isChecked = !binding.selectCheckBox.isChecked
            }
        }

        /**
         * MenuBuilder and MenuPopupHelper are restricted AppCompat APIs, which is why the lint
         * check is suppressed.
         */
        @SuppressLint("RestrictedApi")
        fun showMemberMenu(
            context: Context,
            view: View,
            member: ReportCellMeetingRegisterCellMemberUI,
            position: Int,
            actions: MemberActionListener
        ) {
            val popupMenu = PopupMenu(context, view)
            // The menu resource comes from the member, so the offered actions can differ from row
            // to row.
            popupMenu.menuInflater.inflate(member.getMenuRes(), popupMenu.menu)

            popupMenu.setOnMenuItemClickListener {
                onMenuItemSelected(actions, member, position, it)
            }

            // Shown through MenuPopupHelper so that the item icons are displayed
            val menuHelper =
                MenuPopupHelper(context, popupMenu.menu as MenuBuilder, view)

            menuHelper.setForceShowIcon(true)
            // Only the helper is shown; the PopupMenu is used to inflate the menu and register the
            // click listener.
            menuHelper.show()
        }

        private fun onMenuItemSelected(
            actions: MemberActionListener,
            member: ReportCellMeetingRegisterCellMemberUI,
            position: Int,
            item: MenuItem
        ): Boolean {
            // Returns true for the two known item ids, telling the menu the click was handled; any
            // other id returns false.
            when (item.itemId) {
                R.id.report_cell_meeting_register_cellmembership_accept_jesus_btn -> {
                    actions.onMemberRejected(member, position)
                    return true
                }
                R.id.report_cell_meeting_register_cellmembership_remove_btn -> {
                    actions.onMemberAccepted(member, position)
                    return true
                }
            }

            return false
        }
    }
}
