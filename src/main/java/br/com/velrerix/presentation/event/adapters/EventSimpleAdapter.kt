/*
 * Lists selectable filter states; setItems replaces the list and redraws every row, and a tap on a
 * row calls toggle() on its EventFilterState, so the selection is kept in the state objects.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventListFilterSelectableItemBinding
import br.com.velrerix.presentation.event.model.EventFilterState

class EventSimpleAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<EventSimpleAdapter.EventSimpleViewHolder>() {
    private var items = listOf<EventFilterState>()

    override fun onBindViewHolder(holder: EventSimpleViewHolder, position: Int) {
        holder.bind(lifecycleOwner, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventSimpleViewHolder {
        return EventSimpleViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<EventFilterState>) {
        // The caller's list is held as given, without a copy.
        items = data
        notifyDataSetChanged()
    }

    class EventSimpleViewHolder private constructor(private val binding: EventListFilterSelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lifecycleOwner: LifecycleOwner, item: EventFilterState) {
            binding.setModel(item)
            // If the state exposes LiveData, this lets the row's layout follow its changes while
            // lifecycleOwner is active.
            binding.lifecycleOwner = lifecycleOwner
            // Reset on every bind, so a recycled row toggles the state it currently displays.
            binding.root.setOnClickListener { item.toggle() }
        }

        companion object {
            fun create(parent: ViewGroup): EventSimpleViewHolder {
                val binding = EventListFilterSelectableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return EventSimpleViewHolder(binding)
            }
        }
    }
}
