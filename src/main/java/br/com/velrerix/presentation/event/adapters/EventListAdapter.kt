/*
 * Shows a flat list of event sessions through the getDataCount, onCreateItemViewHolder and
 * onBindItemViewHolder overrides of BaseAdapter. A tap on a row passes the session's underlying
 * Event, not the session model, to onEventClick.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.EventItemBaseBinding
import br.com.velrerix.presentation.event.model.EventSessionModel
import event.model.Event

class EventListAdapter(
    private val onEventClick: (Event) -> Unit
) : BaseAdapter(), BindableAdapter<List<EventSessionModel>> {
    private var events: MutableList<EventSessionModel> = mutableListOf()

    override fun getDataCount(): Int = events.size

    /**
     * MonthlyEventsAdapter turns on stable ids for this adapter, so the session's quantity is the
     * id RecyclerView uses to tell these rows apart.
     */
    override fun getItemId(position: Int): Long {
        return events[position].quantity.toLong()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is EventViewHolder) {
            holder.bind(events[position], onEventClick)
        }
    }

    override fun onCreateItemViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder.create(group!!)
    }

    /**
     * Only the range from the old size to the new size is announced as inserted, so rows already
     * on screen are not rebound. This fits a new list that keeps the old items as its prefix and
     * adds items at the end.
     */
    override fun bind(data: List<EventSessionModel>) {
        val oldSize = events.size

        events = data.toMutableList()

        notifyItemRangeInserted(oldSize, events.size - oldSize)
    }

    class EventViewHolder(private val binding: EventItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EventSessionModel, onEventClick: (Event) -> Unit) {
            binding.setSession(item)

            binding.root.setOnClickListener { onEventClick(item.entity) }
        }

        companion object {
            fun create(parent: ViewGroup): EventViewHolder {
                val binding = EventItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return EventViewHolder(binding)
            }
        }
    }
}
