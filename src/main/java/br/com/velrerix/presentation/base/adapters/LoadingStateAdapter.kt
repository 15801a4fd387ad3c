/*
 * Adapter that shows a single loading row at position 0, either filling the list (FULL) or as a
 * wrap-content row (BOTTOM), with no row for NONE. The show and hide methods all go through
 * setLoadingType, which turns each change into an insert, change or remove notification.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.adapters.LoadingStateAdapter.LoadingType.BOTTOM
import br.com.velrerix.presentation.base.adapters.LoadingStateAdapter.LoadingType.FULL
import br.com.velrerix.presentation.base.adapters.LoadingStateAdapter.LoadingType.NONE
import app.databinding.LoadStateItemBinding

class LoadingStateAdapter : RecyclerView.Adapter<LoadingStateAdapter.LoadingViewHolder>() {
    enum class LoadingType {
        NONE,
        FULL,
        BOTTOM,
    }

    private var loadingType: LoadingType = NONE

    class LoadingViewHolder(val binding: LoadStateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentLoadingType: LoadingType) {
            // Only the height differs between types: FULL stretches the row to the parent, and
            // BOTTOM wraps its content.
            binding.container.layoutParams = binding.container.layoutParams.apply {
                height = if (currentLoadingType == FULL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): LoadingViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LoadStateItemBinding.inflate(inflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }

    fun setLoadingType(type: LoadingType) {
        // Repeating the current type returns early, so no redundant notification is sent.
        if (loadingType == type) return

        when (type) {
            NONE -> {
                loadingType = type
                notifyItemRemoved(0)
            }
            FULL, BOTTOM -> {
                // The old type is read before assignment to tell whether row 0 already exists.
                // Coming from NONE the row is inserted; coming from FULL or BOTTOM it is only
                // changed.
                val previousLoadingType = loadingType
                loadingType = type
                if (previousLoadingType == NONE) {
                    notifyItemInserted(0)
                } else {
                    notifyItemChanged(0)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) = holder.bind(loadingType)

    /**
     * The count is one whenever the type is not NONE.
     */
    override fun getItemCount() = if (loadingType != NONE) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder = LoadingViewHolder.create(parent)

    fun showBottomLoading() = setLoadingType(BOTTOM)

    fun showFullLoading() = setLoadingType(FULL)

    fun hideLoading() = setLoadingType(NONE)
}
