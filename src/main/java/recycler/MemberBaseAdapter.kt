/*
 * Same pattern as BaseAdapter, for member lists. A progress row sits at index getDataItemCount
 * while loadingMore is set, and showLoadMore and reset toggle it with the matching insert or
 * remove notice. Subclasses create, bind and count only the data rows.
 */
package recycler

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of people that grows page by page: the data rows, then, while the next page loads, one
 * progress row at the end (showLoadMore adds it, reset takes it away).
 */
abstract class MemberBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadingMore = false

    abstract fun getDataItemCount(): Int

    abstract fun onBindDataViewHolder(holder: RecyclerView.ViewHolder?, position: Int)

    abstract fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder

    override fun getItemCount(): Int = getDataItemCount() + if (loadingMore) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (loadingMore && position == getDataItemCount()) VIEW_TYPE_LOAD_MORE else VIEW_TYPE_DATA

    fun showLoadMore() {
        // Repeated calls are ignored, so only one progress row is ever inserted.
        if (loadingMore) return
        loadingMore = true
        notifyItemInserted(getDataItemCount())
    }

    fun reset() {
        if (!loadingMore) return
        // The flag is cleared before the notice so the reported count already excludes the row.
        loadingMore = false
        notifyItemRemoved(getDataItemCount())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            val frame = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                addView(ProgressBar(parent.context))
            }
            // The progress row has no holder class of its own, so binding cannot tell it apart by
            // class.
            object : RecyclerView.ViewHolder(frame) {}
        } else {
            onCreateDataViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding checks the view type at the position, not the holder's class, so only data rows
        // reach onBindDataViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_DATA) {
            onBindDataViewHolder(holder, position)
        }
    }

    private companion object {
        const val VIEW_TYPE_DATA = 0
        const val VIEW_TYPE_LOAD_MORE = 1
    }
}
