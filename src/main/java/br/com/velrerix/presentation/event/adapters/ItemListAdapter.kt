/*
 * Shows schedule items through a data-binding layout; bind, the BindableAdapter entry point, swaps
 * in new data and redraws, and each row just hands its ScheduleItemModel to the binding.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.EventInfoBinding2
import br.com.velrerix.presentation.event.model.ScheduleItemModel

/**
 * Starts with an empty list, so zero rows show until bind is called.
 */
class ItemListAdapter(private var items: List<ScheduleItemModel> = mutableListOf()) :
    RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>(), BindableAdapter<List<ScheduleItemModel>>{

    override fun bind(data: List<ScheduleItemModel>) {
        // toMutableList copies the data, so later changes to the caller's list do not reach the
        // adapter until bind is called again.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder private constructor(private val binding: EventInfoBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScheduleItemModel) {
            binding.item = item
        }

        companion object {
            fun create(parent: ViewGroup): ItemViewHolder {
                val binding = EventInfoBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ItemViewHolder(binding)
            }
        }
    }
}
