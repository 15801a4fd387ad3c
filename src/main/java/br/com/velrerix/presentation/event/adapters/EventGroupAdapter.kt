/*
 * Shows a list of schedule days, where each row holds its own vertical nested list of that day's
 * schedule items through EventDayAdapter. bind replaces the whole day list, and RecyclerView then
 * creates rows through GroupViewHolder.create and fills them through GroupViewHolder.bind. A tap
 * on a row's title sends that row's day model to the onEventClick callback given to the
 * constructor, and the same callback is handed to the nested adapter.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.EventTimeScheduleDayBinding
import br.com.velrerix.presentation.event.model.ScheduleDayModel

class EventGroupAdapter(
    private val onEventClick: (ScheduleDayModel) -> Unit
) : RecyclerView.Adapter<EventGroupAdapter.GroupViewHolder>(), BindableAdapter<List<ScheduleDayModel>> {

    private var groups: MutableList<ScheduleDayModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder.create(parent)
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = groups[position]
        holder.bind(item, onEventClick)
    }

    /**
     * Keeps a copy of the given list, so later changes to the caller's list have no effect until
     * bind is called again. Every row is rebound.
     */
    override fun bind(data: List<ScheduleDayModel>) {
        groups = data.toMutableList()
        notifyDataSetChanged()
    }

    class GroupViewHolder(private val binding: EventTimeScheduleDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A new layout manager and a new EventDayAdapter are set on every bind, so a recycled
         * holder does not keep showing the previous day's items. The nested adapter gets its own
         * copy of scheduleItems.
         */
        fun bind(item: ScheduleDayModel, onSeeMoreClick: (ScheduleDayModel) -> Unit) {
            binding.setScheduleDay(item)

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = EventDayAdapter(item.scheduleItems.toMutableList(), item, onSeeMoreClick)

            binding.titleView.setOnClickListener { onSeeMoreClick(item) }
        }

        companion object {
            fun create(parent: ViewGroup): GroupViewHolder {
                val binding = EventTimeScheduleDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GroupViewHolder(binding)
            }
        }
    }

    companion object
}
