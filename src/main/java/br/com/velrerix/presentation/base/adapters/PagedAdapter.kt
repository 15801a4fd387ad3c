/*
 * Base adapter that appends one footer row after the subclass's data items to show a loading or
 * error state, with a retry callback for errors. Subclasses supply the data count, creation and
 * binding. The footer sits at index getDataItemCount() and uses a separate view type and holder.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import paging.ui.StateViewHolder

abstract class PagedAdapter<T : RecyclerView.ViewHolder>(private val onRetryClickListener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class State {
        LOADING,
        ERROR
    }

    // Footer state; null while no footer item is shown
    var state: State? = null

    var errorMessage: String? = null

    fun removeFooter() {
        if (state == null) return

        state = null
        // state is cleared first so the count already excludes the footer when RecyclerView is
        // told; the index is the old footer position.
        notifyItemRemoved(getDataItemCount())
    }

    /**
     * Example: 20 data items with a footer give a count of 21, with the footer at index 20.
     */
    override fun getItemCount(): Int = if (state != null) getDataItemCount() + 1 else getDataItemCount()

    override fun getItemViewType(position: Int): Int = when {
        state == null -> VIEW_TYPE_DATA
        position >= getDataItemCount() -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_DATA
    }

    abstract fun getDataItemCount(): Int

    fun hasFooter(): Boolean = state != null

    fun showLoading() {
        if (state == State.LOADING) return

        // Equal counts mean there is no footer yet, so it is inserted; otherwise the existing
        // footer is rebound.
        if (itemCount == getDataItemCount()) {
            state = State.LOADING
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.LOADING
            notifyItemChanged(getDataItemCount())
        }
    }

    fun showError(message: String?) {
        // While already in ERROR, the call returns before storing the new message.
        if (state == State.ERROR) return

        errorMessage = message
        if (itemCount == getDataItemCount()) {
            state = State.ERROR
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.ERROR
            notifyItemChanged(getDataItemCount())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StateViewHolder) {
            holder.bind(state, errorMessage, onRetryClickListener)
        } else {
            @Suppress("UNCHECKED_CAST")
            bindDataViewHolder(holder as T, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (VIEW_TYPE_FOOTER == viewType) {
        StateViewHolder.create(parent)
    } else {
        createDataViewHolder(parent, viewType)
    }

    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): T

    companion object {
        private const val VIEW_TYPE_DATA = 105444

        private const val VIEW_TYPE_FOOTER = 100245
    }

    abstract fun bindDataViewHolder(holder: T, position: Int)
}
