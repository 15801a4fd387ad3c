/*
 * Turns a paged list of series into RecyclerView rows, holding the rows in items and the latest
 * page meta in paging. bind decides whether an incoming page replaces the rows or is appended to
 * them, and updateItem swaps out a single row. For each position, onBindViewHolder wraps the
 * series in a DallatixSeriesListModel that carries the row position and the listener. The compact
 * flag fixes one holder type for every row, and both holder types pass the same cover, banner and
 * percent values to DallatixListItemBindings.bindProgress.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.DallatixSeriesListItemBinding
import app.databinding.DallatixSeriesListItemBinding3
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListItemBindings
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.DallatixSeries

/**
 * Shows a paged list of dallatix series in one of two row layouts, chosen once by compact for every
 * row.
 */
internal class DallatixSeriesListAdapter(private val listener: DallatixSeriesListModelListener, private val compact: Boolean) : BaseAdapter(),
    BindableAdapter<PagedList<DallatixSeries>>
{

    /**
     * Assigned before the branch test in bind, so the null check there sees the incoming page's
     * meta rather than the previous page's.
     */
    private var paging: PageMeta? = null
    /**
     * Row list in display order, where the index is the adapter position used by onBindViewHolder
     * and updateItem.
     */
    private var items: MutableList<DallatixSeries> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // A fresh model is built on every bind, and it carries the position so listener callbacks
        // can tell which row fired.
        val model = DallatixSeriesListModel(items[position], position, listener)

        // Only the two holder types made in onCreateViewHolder are matched, and any other holder
        // is left unbound.
        when (holder)
        {
            is DallatixSeriesItemViewHolder -> holder.bind(model)
            is DallatixSeriesItemCompactViewHolder -> holder.bind(model)
        }
    }

    /**
     * viewType is ignored, so the constructor's compact flag picks one layout for all rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when
        {
            compact -> DallatixSeriesItemCompactViewHolder.create(parent)
            else -> DallatixSeriesItemViewHolder.create(parent)
        }

    /**
     * An empty page empties the list and redraws everything. A page with a non-zero offset is
     * appended, and only the inserted range is announced. Any other page replaces the rows.
     */
    override fun bind(data: PagedList<DallatixSeries>)
    {
        clearItems()
        paging = data.meta

        when
        {
            data.items.isEmpty() ->
            {
                items.clear()
                notifyDataSetChanged()
            }
            paging != null && data.meta.offset != 0L ->
            {
                // The size is read before addAll so the range starts at the old end: with 20 rows
                // held and 10 arriving, positions 20 to 29 are announced.
                val size = items.size
                items.addAll(data.items)
                notifyItemRangeInserted(size, data.items.size)
            }
            else ->
            {
                items.clear()
                items.addAll(data.items)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * position must lie in 0 until items.size or the set throws IndexOutOfBoundsException, and
     * only that row is redrawn.
     */
    fun updateItem(item: DallatixSeries, position: Int)
    {
        items[position] = item
        notifyItemChanged(position)
    }

    internal class DallatixSeriesItemViewHolder(private val binding: DallatixSeriesListItemBinding3) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: DallatixSeriesListModel)
        {
            // The row's context must implement LifecycleOwner, or this cast throws
            // ClassCastException.
            binding.lifecycleOwner = itemView.context as LifecycleOwner
            // The model is cleared before the new one is set, so the binding drops the previous
            // row's model first.
            binding.model = null
            binding.model = item
            val view = binding.coverImage
            val finishedBar = view
            val view1 = binding.bannerImage
            val totalBar = view1

            // cover is passed as the finished bar and banner as the total bar, along with the
            // item's percent.
            DallatixListItemBindings.bindProgress(finishedBar, totalBar, item.percent)
        }

        companion object
        {
            fun create(parent: ViewGroup): DallatixSeriesItemViewHolder = DallatixSeriesItemViewHolder(DallatixSeriesListItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    // The binding's own "root" field is the row's progress bar container; the row itself is getRoot().
    internal class DallatixSeriesItemCompactViewHolder(private val binding: DallatixSeriesListItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
    {
        fun bind(item: DallatixSeriesListModel)
        {
            binding.lifecycleOwner = itemView.context as LifecycleOwner
            binding.seriesModel = null
            binding.seriesModel = item
            val view = binding.thumbnailView
            val finishedBar = view
            val view1 = binding.photoView
            val totalBar = view1

            DallatixListItemBindings.bindProgress(finishedBar, totalBar, item.percent)
            // Applies the new model to the views now instead of on the next frame; invalidateAll
            // then marks every expression for re-evaluation on a later pass.
            binding.executePendingBindings()
            binding.invalidateAll()
        }

        companion object
        {
            fun create(parent: ViewGroup): DallatixSeriesItemCompactViewHolder = DallatixSeriesItemCompactViewHolder(DallatixSeriesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
