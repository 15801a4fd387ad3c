/*
 * Binds the schedule items of one day into a RecyclerView, each row a time-schedule action item
 * bound to its ScheduleItemModel. The list can be swapped through the BindableAdapter bind method,
 * which redraws every row. The day model and the see-more callback are fixed at construction and
 * handed to each holder when it is bound.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.EventTimeScheduleActionItemBinding
import br.com.velrerix.presentation.event.model.ScheduleDayModel
import br.com.velrerix.presentation.event.model.ScheduleItemModel

class EventDayAdapter(
    private var list: List<ScheduleItemModel>,
    private val dayItem: ScheduleDayModel,
    private val onSeeMoreClick: (ScheduleDayModel) -> Unit
) : RecyclerView.Adapter<EventDayAdapter.ViewHolder>(), BindableAdapter<List<ScheduleItemModel>> {

    override fun bind(data: List<ScheduleItemModel>) {
        // Copies the incoming list, so later changes to the caller's list don't alter what is
        // shown until bind is called again.
        list = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below three because the row count is capped: five items show the
        // first three, two items show both.
        holder.bind(list[position], dayItem, onSeeMoreClick)
    }

    // Shows at most three items of the day
    override fun getItemCount() = minOf(list.size, 3)

    class ViewHolder(private val binding: EventTimeScheduleActionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ScheduleItemModel,
            dayItem: ScheduleDayModel,
            onSeeMoreClick: (ScheduleDayModel) -> Unit
        ) {
            binding.setActionModel(item)
        }

        companion object {
            /**
             * Inflates without attaching to parent, since RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup) =
                EventTimeScheduleActionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { ViewHolder(it) }
        }
    }
}
