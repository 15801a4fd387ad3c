/*
 * Shows the active series filters as a row of data-bound items that the user taps to remove.
 * setItems replaces the whole list. A tap goes from the holder's click listener through
 * removeItem, which updates the adapter's own list and notifies the view before handing the
 * removed FilterItem to onRemoveEventFilter.
 */
package br.com.velrerix.presentation.dallatix.pages.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DallatixSeriesFilterItemBinding
import filter.FilterItem
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterModel
import br.com.velrerix.xmission.R

class DallatixSeriesFilterAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onRemoveEventFilter: (FilterItem<Any>) -> Unit,
) : RecyclerView.Adapter<DallatixSeriesFilterAdapter.DallatixSeriesFilterViewHolder>() {
    /**
     * The adapter's own mutable copy of the rows; removals change this list only, not the list
     * passed to setItems.
     */
    private var items: MutableList<DallatixSeriesFilterModel> = mutableListOf()

    /**
     * Sets the adapter items and notifies the changes.
     *
     * @param data The new filter list data.
     */
    fun setItems(data: List<DallatixSeriesFilterModel>) {
        // toMutableList builds a new list, so later removals never touch the caller's data.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index in items; the click listener only calls this with a
     * current adapter position.
     */
    private fun removeItem(
        position: Int,
        item: DallatixSeriesFilterModel
    ) {
        items.removeAt(position)

        notifyItemRemoved(position)
        // After a removal, itemCount is already the new size, so every row from position onward is
        // rebound. With 4 rows and position 1 removed, this notifies rows 1 to 3.
        notifyItemRangeChanged(position, itemCount)

        // The caller is told only after the local list and view are updated, and it receives the
        // wrapped entity, not the row model.
        onRemoveEventFilter(item.entity)
    }

    /**
     * Every row has the same view type, and the fragment uses this id to size the recycled-view
     * pool.
     */
    override fun getItemViewType(position: Int): Int = R.layout.event_list_filter_item

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DallatixSeriesFilterViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: DallatixSeriesFilterViewHolder,
        position: Int
    ) {
        // Passes removeItem so the holder can remove itself without holding a reference to the
        // adapter.
        holder.bind(lifecycleOwner, items[position], position, ::removeItem)
    }

    class DallatixSeriesFilterViewHolder(private val binding: DallatixSeriesFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: DallatixSeriesFilterModel,
            position: Int,
            onRemove: (Int, DallatixSeriesFilterModel) -> Unit
        ) {
            binding.setFilter(item)
            // Setting the lifecycle owner lets LiveData used in the layout's bindings update while
            // that owner is active.
            binding.lifecycleOwner = lifecycleOwner

            binding.root.setOnClickListener {
                // Uses the holder's current adapter position, not the position from the last bind.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer tied to a row, for example right after
                // a removal, so the tap is ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onRemove(currentPosition, item)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): DallatixSeriesFilterViewHolder {
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = DallatixSeriesFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return DallatixSeriesFilterViewHolder(binding)
            }
        }
    }
}
