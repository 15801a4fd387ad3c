/*
 * A RecyclerView adapter whose item count is zero or one, chosen by the visible flag. showEmpty
 * stores the message and then inserts or refreshes position 0, and hideEmpty removes it. On bind,
 * the holder receives the adapter's iconRes, the last stored message and the retry callback. When
 * iconRes is null the image is hidden, and otherwise the drawable is loaded through DrawableLoader
 * with the on_background color resource.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatusItemBinding
import app.util3.DrawableLoader
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R

/**
 * Shows at most one status row, added and removed through showEmpty and hideEmpty.
 */
class EmptyStateAdapter(
    @DrawableRes private val iconRes: Int? = null,
    private val onRetryClick: () -> Unit
) : RecyclerView.Adapter<EmptyStateAdapter.RetryViewHolder>() {

    /**
     * Drives getItemCount; change it only in showEmpty and hideEmpty so notifications match.
     */
    private var visible: Boolean = false
    /**
     * Starts empty, but showEmpty sets it before making the row visible, so the empty start value
     * is never bound.
     */
    private var message: String = ""

    class RetryViewHolder(private val binding: StatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            @DrawableRes iconRes: Int?,
            text: String,
            onRetryClick: () -> Unit
        ) {
            binding.apply {
                mainLayout.show()

                if (iconRes != null) {
                    statusImg.show()
                    statusImg.setImageDrawable(
                        DrawableLoader.loadDrawable(
                            root.context,
                            iconRes,
                            R.color.on_background
                        )
                    )
                } else {
                    // Holders are recycled, so the image is both hidden and cleared to drop an
                    // icon left from an earlier bind.
                    statusImg.hide()
                    statusImg.setImageDrawable(null)
                }

                statusText.text = text
                // The whole row triggers the retry callback, and each bind replaces any listener
                // set earlier.
                root.setOnClickListener { onRetryClick() }
                // Applies the binding changes right away so the row shows the new content in this
                // layout pass.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): RetryViewHolder {
                return RetryViewHolder(
                    StatusItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (visible) {
            1
        } else
            0
    }

    override fun onBindViewHolder(holder: RetryViewHolder, position: Int) {
        holder.bind(iconRes, message, onRetryClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetryViewHolder {
        return RetryViewHolder.create(parent)
    }

    /**
     * Remove this view.
     */
    fun hideEmpty() {
        // The guard keeps notifications matched with the count, so a second call does nothing
        // instead of reporting a removal from an empty list.
        if (visible) {
            visible = false
            notifyItemRemoved(0)
        }
    }

    /**
     * Show this view with a [newMessage].
     */
    fun showEmpty(newMessage: String) {
        // Only the first call inserts the row; later calls redraw it with the new text.
        message = newMessage
        if (!visible) {
            visible = true
            notifyItemInserted(0)
        } else notifyItemChanged(0)
    }
}
