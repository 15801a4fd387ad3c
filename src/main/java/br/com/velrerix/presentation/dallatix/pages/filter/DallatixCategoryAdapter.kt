/*
 * Shows a list of category filter models as selectable rows in a RecyclerView. Each row is
 * inflated from the selectable filter item binding and bound to its model together with the
 * lifecycle owner. A tap flips that model's selected state, and several rows can be selected at
 * once. updateItems swaps in a whole new list and redraws every row.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DallatixSeriesFilterSelectableItemBinding

class DallatixCategoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<DallatixCategoryAdapter.DallatixCategoryViewHolder>() {
    var items: List<DallatixCategoryFilterModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DallatixCategoryViewHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DallatixCategoryViewHolder, position: Int) {
        holder.bind(
            lifecycleOwner,
            items[position],
        )
    }

    fun updateItems(data: List<DallatixCategoryFilterModel>) {
        items = data
        notifyDataSetChanged()
    }

    class DallatixCategoryViewHolder(
        private val binding: DallatixSeriesFilterSelectableItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: DallatixCategoryFilterModel,
        ) {
            binding.apply {
                setFilter(item)
                // Lets the binding observe LiveData used by the layout, so the row can follow the
                // model's selection as it changes.
                this.lifecycleOwner = lifecycleOwner
                root.setOnClickListener { item.toggle() }
            }
        }

        companion object DallatixCategoryViewHolderFactory {
            /**
             * attachToRoot is false because RecyclerView attaches the row view itself.
             */
            fun create(parent: ViewGroup) = DallatixCategoryViewHolder(
                DallatixSeriesFilterSelectableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }
}
