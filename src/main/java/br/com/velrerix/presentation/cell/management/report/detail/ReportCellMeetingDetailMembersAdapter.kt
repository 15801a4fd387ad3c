/*
 * Keeps its own copy of the list last passed to bind and shows one row per member. Each row's
 * binding takes its member and applies it at once, and every bind replaces the whole copy and
 * redraws all rows.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.ReportCellMeetingDetailParticipantsVisitorsItemBinding
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI

/**
 * The participants or visitors of a reported meeting, one photo and name a row; the detail
 * binding hands it the meeting's list.
 */
class ReportCellMeetingDetailMembersAdapter :
    RecyclerView.Adapter<ReportCellMeetingDetailMembersAdapter.MemberViewHolder>(),
    BindableAdapter<List<ReportCellMeetingMemberUI>> {

    /**
     * A private copy, so later changes to the list passed to bind do not reach the rows until bind
     * is called again.
     */
    private val members = mutableListOf<ReportCellMeetingMemberUI>()

    override fun bind(items: List<ReportCellMeetingMemberUI>) {
        members.clear()
        members.addAll(items)
        // Refreshes the whole list without diffing; an empty list just clears the rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MemberViewHolder(
        ReportCellMeetingDetailParticipantsVisitorsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.binding.setMember(members[position])
        // Applies the member right away, so a reused row never shows its previous member for a
        // frame.
        holder.binding.executePendingBindings()
    }

    class MemberViewHolder(val binding: ReportCellMeetingDetailParticipantsVisitorsItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
