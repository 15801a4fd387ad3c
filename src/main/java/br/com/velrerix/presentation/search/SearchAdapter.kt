/*
 * Shows saved search queries in a RecyclerView. Each row is bound through data binding to a
 * SearchItem wrapper, and its clicks go to the given listener. bind replaces the whole list and
 * redraws every row.
 */
package br.com.velrerix.presentation.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.SearchListItemBinding
import search.model.SearchQuery

class SearchAdapter(
    private val searchItemListener: SearchItemListener
) : BaseAdapter(), BindableAdapter<List<SearchQuery>> {

    private val items = mutableListOf<SearchQuery>()

    override fun bind(data: List<SearchQuery>) {
        clearItems()
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SearchItemViewHolder is handled, and onCreateViewHolder creates no other type, so
        // viewType is ignored.
        when (holder) {
            is SearchItemViewHolder -> holder.bind(items[position], searchItemListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchItemViewHolder.create(parent)

    class SearchItemViewHolder(private val binding: SearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchQuery, searchItemListener: SearchItemListener) {
            binding.apply {
                // Casts the row's context to LifecycleOwner. If the list's context is not one,
                // this throws ClassCastException.
                lifecycleOwner = itemView.context as LifecycleOwner
                this.item = SearchItem(item)
                // The listener receives the raw SearchQuery, not the SearchItem wrapper.
                root.setOnClickListener {
                    searchItemListener.onSearchItemClick(item)
                }
            }
        }

        companion object Factory {
            /**
             * Inflates with attachToParent false because RecyclerView attaches the row itself.
             * Passing parent still lets its layout params apply.
             */
            fun create(parent: ViewGroup): SearchItemViewHolder = SearchItemViewHolder(
                SearchListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
