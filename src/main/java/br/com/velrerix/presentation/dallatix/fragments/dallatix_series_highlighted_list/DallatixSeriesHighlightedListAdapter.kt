/*
 * Shows Dallatix entries in a RecyclerView, one data-bound row each. bind receives PagedList
 * pages: a page with a nonzero offset is appended to the held items, and any other page replaces
 * them. Each ViewHolder.bind wraps the entry and its position in a DallatixSeriesHighlightedModel,
 * which forwards clicks to the listener given to this adapter. updateItem swaps a single entry in
 * place and redraws only that row.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list

import app.base.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListItemBindings
import app.databinding.DallatixSeriesHighlightedItemBinding
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.Dallatix

class DallatixSeriesHighlightedListAdapter(
    private val dallatixSeriesListModelListener: DallatixSeriesListModelListener
) : BaseAdapter(), BindableAdapter<PagedList<Dallatix>> {
    /**
     * Meta of the page most recently passed to bind.
     */
    private var pagingInfo: PageMeta? = null
    private var items: MutableList<Dallatix> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position], position, dallatixSeriesListModelListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun bind(data: PagedList<Dallatix>) {
        clearItems()

        pagingInfo = data.meta

        // An empty page empties the list whatever its offset, so an empty later page also removes
        // rows appended before it.
        if (data.items.isEmpty()) {
            this.items.clear()

            notifyDataSetChanged()

            return
        }

        // A later page is appended with a range insert: with 10 rows shown and a page of 10 at
        // offset 10, rows 10 to 19 are inserted.
        if (pagingInfo != null && data.meta.offset != 0L) {
            val oldSize = items.size

            items.addAll(data.items)

            notifyItemRangeInserted(oldSize, data.items.size)
        } else {
            items.clear()
            items.addAll(data.items)

            notifyDataSetChanged()
        }
    }

    /**
     * position must lie within items, otherwise the assignment throws IndexOutOfBoundsException.
     */
    fun updateItem(item: Dallatix, position: Int) {
        items[position] = item

        notifyItemChanged(position)
    }

    class ViewHolder(private val binding: DallatixSeriesHighlightedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Dallatix,
            adapterPosition: Int,
            listener: DallatixSeriesListModelListener
        ) {
            // The row's context must implement LifecycleOwner or this cast throws
            // ClassCastException; the owner lets LiveData in the layout update the row.
            binding.lifecycleOwner = itemView.context as LifecycleOwner

            val dallatixModel = DallatixSeriesHighlightedModel(
                item,
                adapterPosition,
                listener
            )

            with(binding) {
                model = null
                model = dallatixModel

            // Progress bars are set directly from progressPercent, which is 0 when the entry has
            // no percent.
            DallatixListItemBindings.bindProgress(
                dallatixListItemFinishedBar,
                dallatixListItemTotalBar,
                dallatixModel.progressPercent
            )

                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not briefly show the previous entry.
                executePendingBindings()

                invalidateAll()
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                return ViewHolder(
                    DallatixSeriesHighlightedItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
