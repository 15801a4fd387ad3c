/*
 * Shows download folders in a RecyclerView, where a limited adapter can cap the list at its first
 * six rows until it is expanded. Each row shows a file count capped at "+4" and, when tapped,
 * opens DownloadHomeActivity with the folder's id, path and title. bind replaces the whole list
 * and redraws every row. showAllItems clears the collapsed flag and reports the hidden tail as
 * newly inserted rows.
 */
package app.download.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import app.databinding.DownloadFolderItemBinding
import br.com.velrerix.domain.model.download.DownloadFolder
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity
import br.com.velrerix.xmission.R

class DownloadFolderAdapter(private val limited: Boolean) :
    RecyclerView.Adapter<DownloadFolderAdapter.DownloadFolderViewHolder>(),
    BindableAdapter<List<DownloadFolder>> {
    private var folders: MutableList<DownloadFolder> = mutableListOf()

    var collapsed = true

    override fun getItemCount(): Int {
        // A limited list shows only the first items until it is expanded
        val count = if (limited) {
            // Trimming applies only when there are more than six folders. For example, 10 folders
            // give 6 rows while collapsed and 10 once expanded, and 5 folders always give 5.
            if (folders.size > ITEMS_TO_COLLAPSE) {
                if (collapsed) ITEMS_TO_COLLAPSE
                else folders.size
            } else folders.size
        } else {
            folders.size
        }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadFolderViewHolder {
        return DownloadFolderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DownloadFolderViewHolder, position: Int) {
        holder.bind(folders[position])
    }

    fun showAllItems() {
        collapsed = false
        // This reports rows 6 onward as new, for example 4 rows at positions 6 to 9 when there are
        // 10 folders. That matches getItemCount only for a limited, collapsed adapter with more
        // than six folders, because otherwise no rows were hidden.
        notifyItemRangeInserted(ITEMS_TO_COLLAPSE, folders.size - ITEMS_TO_COLLAPSE)
    }

    override fun bind(data: List<DownloadFolder>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter. The
        // collapsed flag is not reset here, so an expanded list stays expanded after new data
        // arrives.
        folders = data.toMutableList()
        notifyDataSetChanged()
    }

    class DownloadFolderViewHolder(
        private val binding: DownloadFolderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DownloadFolder) {
            val context = binding.root.context
            binding.folder = item
            binding.filesQuantity.text =
                if (item.totalItems <= 4)
                    context.resources.getString(
                        R.string.download_folder_files_quantity,
                        item.totalItems.toString()
                    )
                else
                    context.resources.getString(
                        R.string.download_folder_files_quantity,
                        "+4"
                    )

            // The listener is set again on every bind, so a recycled holder always opens the
            // folder it is currently showing.
            binding.root.setOnClickListener {
                val intent = Intent(context, DownloadHomeActivity::class.java)
                intent.apply {
                    putExtra("DOWNLOAD_FOLDER_CONTENT_ID", item.id)
                    putExtra("DOWNLOAD_FOLDER_PATH", item.path)
                    putExtra("DOWNLOAD_FOLDER_NAME", item.title)
                }
                context.startActivity(intent)
            }
        }

        companion object {
            fun create(parent: ViewGroup): DownloadFolderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = DownloadFolderItemBinding.inflate(inflater, parent, false)
                return DownloadFolderViewHolder(binding)
            }
        }
    }

    companion object {
        private const val ITEMS_TO_COLLAPSE = 6
    }
}
