/*
 * Shows a list of series filter models as selectable rows in a RecyclerView. Each row is bound to
 * its model and to the lifecycle owner, so the layout can observe the model's LiveData. A tap
 * flips only that model's selected state, so several rows can be selected at once. updateItems
 * replaces the whole list and redraws every row, with no diffing.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DallatixSeriesFilterSelectableItemBinding

class DallatixSeriesAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<DallatixSeriesAdapter.DallatixSeriesViewHolder>() {
    var items: List<DallatixSeriesFilterModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DallatixSeriesViewHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DallatixSeriesViewHolder, position: Int) {
        holder.bind(
            lifecycleOwner,
            items[position],
        )
    }

    fun updateItems(data: List<DallatixSeriesFilterModel>) {
        items = data
        notifyDataSetChanged()
    }

    class DallatixSeriesViewHolder(
        private val binding: DallatixSeriesFilterSelectableItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: DallatixSeriesFilterModel,
        ) {
            binding.apply {
                setFilter(item)
                // The binding needs the lifecycle owner before it can observe LiveData in the
                // layout.
                this.lifecycleOwner = lifecycleOwner
                // Only the model changes here; the adapter is not notified, so the row updates
                // only through what the binding observes.
                root.setOnClickListener { item.toggle() }
            }
        }

        companion object DallatixSeriesViewHolderFactory {
            fun create(parent: ViewGroup) = DallatixSeriesViewHolder(
                DallatixSeriesFilterSelectableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }
}
