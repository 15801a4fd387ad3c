/*
 * Shows a paged list of downloads in a RecyclerView, wrapping each Download in a DownloadListModel
 * that the row layout reads through data binding. bind takes each PagedList page: a page at offset
 * zero replaces the list, while a later page is appended with a range insert. refreshItem re-reads
 * a single download's status after it changes. The useCardLayout flag, fixed at construction,
 * picks which of the two holder types every row inflates.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement

import app.binding.BindableAdapter
import app.databinding.DownloadListItemBinding
import app.databinding.DownloadListItemResumedBinding
import app.paging.PageMeta
import app.paging.PagedList

import app.base.BaseAdapter

class DownloadListAdapter(
    private val downloadListModelListener: DownloadListModelListener,
    private val downloadFileManagement: DownloadFileManagement,
    private val useCardLayout: Boolean
) :
    BaseAdapter(),
    BindableAdapter<PagedList<Download>> {

    /**
     * Meta of the last page that bind did not treat as an empty first page. While it is null, any
     * page replaces the list.
     */
    private var pagination: PageMeta? = null
    private var models: MutableList<DownloadListModel> = mutableListOf()

    /**
     * Empties the rows but keeps pagination, so a later page with a nonzero offset is still
     * appended, starting at index 0.
     */
    fun clear() {
        models.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadItemViewHolder) {
            holder.bind(models[position])
        } else if (holder is DownloadItemViewHolder.DownloadCardViewHolder) {
            holder.bind(models[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (useCardLayout) {
            false -> DownloadItemViewHolder.create(parent!!)
            true -> DownloadItemViewHolder.DownloadCardViewHolder.create(parent!!)
        }

    override fun bind(data: PagedList<Download>) {
        clearItems()

        // An empty page counts as a first page when nothing was loaded yet or its offset is zero.
        // The list is emptied and pagination is left unchanged.
        if (data.items.isEmpty() && (pagination == null || data.meta.offset == 0L)) {
            models.clear()
            notifyDataSetChanged()
        } else {
            pagination = data.meta

            // Example: a page at offset 0 with 20 items rebuilds the list. A following page at
            // offset 20 with 20 items starts at index 20 and inserts rows 20 to 39.
            if (pagination == null || data.meta.offset == 0L) {
                models.clear()
                models.addAll(data.items.map { DownloadListModel(it, downloadListModelListener, downloadFileManagement) })
                notifyDataSetChanged()
            } else {
                // An empty page past offset zero also reaches here and inserts a range of zero
                // rows.
                val startItemModelIndex = models.size
                models.addAll(data.items.map { DownloadListModel(it, downloadListModelListener, downloadFileManagement) })
                notifyItemRangeInserted(startItemModelIndex, models.size - startItemModelIndex)
            }
        }
    }

    /**
     * Scans every model, so each row whose id matches is refreshed. The button callback is
     * re-registered after the status is re-read.
     */
    fun refreshItem(item: Download, downloadFileManagement: DownloadFileManagement) {
        models.forEachIndexed { index, model ->
            if (model.getDownloadId() == item.id) {
                model.initDownloadStatus(downloadFileManagement)
                model.setUpdateButtonTextToEntity()
                notifyItemChanged(index)
            }
        }
    }

    class DownloadItemViewHolder(private val binding: DownloadListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DownloadListModel) {
            // The binding observes the model's LiveData with the hosting context as lifecycle
            // owner, so that context must be a LifecycleOwner or the cast throws.
            binding.lifecycleOwner = itemView.context as LifecycleOwner
            binding.model = item
        }

        /**
         * A nested class, not a subclass of DownloadItemViewHolder, so the adapter's two type
         * checks match distinct holders.
         */
        class DownloadCardViewHolder(
            private val binding: DownloadListItemResumedBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: DownloadListModel) {
                binding.lifecycleOwner = itemView.context as LifecycleOwner
                binding.model = item
            }

            companion object DownloadCardViewHolderFactory {

                fun create(parent: ViewGroup): DownloadCardViewHolder {
                    val binding = DownloadListItemResumedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return DownloadCardViewHolder(binding)
                }
            }
        }

        companion object DownloadItemViewHolderFactory {
            fun create(parent: ViewGroup): DownloadItemViewHolder {
                val binding = DownloadListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return DownloadItemViewHolder(binding)
            }
        }
    }
}
