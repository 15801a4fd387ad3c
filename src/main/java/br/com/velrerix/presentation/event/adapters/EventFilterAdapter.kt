/*
 * Lists the active event filters as removable rows and reports each removal to the owner through
 * onRemoveEventFilter. submitItems replaces the whole list. A click on a row looks up the holder's
 * current adapter position, removes that entry locally and notifies RecyclerView, and only then
 * calls the callback with the removed filter. The lifecycle owner is handed to each binding so
 * LiveData used in the layout follows that lifecycle.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventListFilterItemBinding
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.xmission.R

class EventFilterAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onRemoveEventFilter: (EventFilter) -> Unit
) : RecyclerView.Adapter<EventFilterAdapter.ViewHolder>() {

    private var filters: MutableList<EventFilter> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type, the layout id.
        return R.layout.event_list_filter_item
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lifecycleOwner, filters[position], position, ::removeItem)
    }

    override fun getItemCount() = filters.size

    /**
     * Example: with filters A, B, C, removing B at position 1 leaves A, C, then rebinds from 1
     * over the new count of 2 rows.
     */
    private fun removeItem(position: Int, item: EventFilter) {
        filters.removeAt(position)
        notifyItemRemoved(position)
        // Rebind the following items so their captured positions stay correct
        notifyItemRangeChanged(position, itemCount)
        // The callback runs after the local list has changed, so the owner sees the adapter
        // without the filter.
        onRemoveEventFilter(item)
    }

    fun submitItems(data: List<EventFilter>) {
        // Copied into a mutable list because removeItem edits it in place.
        filters = data.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding :EventListFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: EventFilter,
            position: Int,
            onRemove: (position: Int, item: EventFilter) -> Unit
        ) {
            binding.setEventFilter(item)
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener { onItemRemoveClick(onRemove, position, item, it) }
        }

        private fun onItemRemoveClick(
            onRemove: (position: Int, item: EventFilter) -> Unit,
            position: Int,
            item: EventFilter,
            it: View?
        ) {
            // Uses the live adapter position rather than the bound position, which can be stale
            // after earlier removals. NO_POSITION means the row is being removed or not yet laid
            // out, so the click is ignored.
            val currentPosition = adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return
            onRemove(currentPosition, item)
        }

        companion object {
            fun create(parent: ViewGroup) =
                EventListFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let { ViewHolder(it) }
        }
    }
}
