/*
 * Adapter that shows at most one error row, at position 0. The row either fills the list (FULL) or
 * is a compact row with a retry button (BOTTOM). Callers use showFullError or showBottomError,
 * which store the message and retry callback before switching the type, and hideError removes the
 * row. setErrorType turns each type change into the matching insert, change or remove notification
 * so RecyclerView animates it.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.adapters.ErrorStateAdapter.ErrorType.BOTTOM
import br.com.velrerix.presentation.base.adapters.ErrorStateAdapter.ErrorType.FULL
import br.com.velrerix.presentation.base.adapters.ErrorStateAdapter.ErrorType.NONE
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R
import app.databinding.StatusItemBinding
import app.util3.DrawableLoader

class ErrorStateAdapter(private val iconResId: Int? = null) : RecyclerView.Adapter<ErrorStateAdapter.ErrorViewHolder>() {
    enum class ErrorType {
        NONE,
        FULL,
        BOTTOM,
    }

    private var errorType: ErrorType = NONE

    var message: String = ""

    /**
     * Must be assigned before the row is bound; the show methods set it first.
     */
    lateinit var onRetryClick: () -> Unit

    class ErrorViewHolder(val binding: StatusItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentStatusType: ErrorType, iconResId: Int?, message: String, onRetryClick: () -> Unit) {
            binding.mainLayout.show()
            // The row's height follows the type: wrap content for BOTTOM, match parent otherwise.
            binding.mainLayout.layoutParams = binding.mainLayout.layoutParams.apply {
                height = if (currentStatusType == BOTTOM) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.statusText.text = message

            // BOTTOM retries only through the button and clears the row's own listener. Otherwise
            // the whole row is the retry target and the button's listener is cleared, since
            // recycled holders move between types.
            if (currentStatusType == BOTTOM) {
                binding.statusImg.hide()
                binding.statusImg.setImageDrawable(null)
                binding.retryBtn.show()
                binding.mainLayout.setOnClickListener(null)
                binding.retryBtn.setOnClickListener { onRetryClick.invoke() }
            } else {
                iconResId?.let {
                    binding.statusImg.show()
                    binding.statusImg.setImageDrawable(
                        DrawableLoader.getTintedDrawable(binding.root.context, iconResId, R.color.on_background)
                    )
                }
                binding.retryBtn.hide()
                binding.retryBtn.setOnClickListener(null)
                binding.mainLayout.setOnClickListener { onRetryClick.invoke() }
            }

            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ErrorViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = StatusItemBinding.inflate(inflater, parent, false)
                return ErrorViewHolder(binding)
            }
        }
    }

    fun setErrorType(type: ErrorType) {
        // A repeated type sends no notification.
        if (errorType == type) return

        when (type) {
            NONE -> {
                errorType = type
                notifyItemRemoved(0)
            }
            FULL, BOTTOM -> {
                // Example: NONE to FULL inserts row 0, while FULL to BOTTOM only changes it, since
                // the row already exists.
                val hadError = errorType == NONE
                errorType = type
                if (hadError) {
                    notifyItemInserted(0)
                } else {
                    notifyItemChanged(0)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) = holder.bind(errorType, iconResId, message, onRetryClick)

    /**
     * Zero or one item, matching errorType.
     */
    override fun getItemCount() = if (errorType == NONE) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder = ErrorViewHolder.create(parent)

    fun hideError() = setErrorType(NONE)

    fun showBottomError(newMessage: String, newOnRetryClick: () -> Unit) {
        message = newMessage
        onRetryClick = newOnRetryClick
        setErrorType(BOTTOM)
    }

    fun showFullError(newMessage: String, newOnRetryClick: () -> Unit) {
        message = newMessage
        onRetryClick = newOnRetryClick
        setErrorType(FULL)
    }
}
