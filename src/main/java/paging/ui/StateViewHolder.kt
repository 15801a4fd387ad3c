/*
 * Renders a paging footer row that shows a loading indicator, an error message with a retry
 * button, or nothing, depending on a PagedAdapter.State. create inflates the row for a parent,
 * then bind picks one of three view setups.
 */
package paging.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageStateItemBinding
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R

/**
 * ViewHolder para que possa mostrar estado das paginas. Responsável por mostrar itens como
 * loading e erro ao usuário.
 */
class StateViewHolder(
    val binding: PageStateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        state: PagedAdapter.State?,
        errorMsg: String?,
        onRetryClickListener: () -> Unit
    ) {
        // executePendingBindings applies the changes immediately, so a rebound row never briefly
        // shows its previous state.
        binding.apply {
            // Null and any state other than LOADING or ERROR fall through to hiding every view.
            when (state) {
                PagedAdapter.State.LOADING -> showLoading(this)
                PagedAdapter.State.ERROR -> {
                    showError(this, errorMsg)
                    // The listener is reattached on each ERROR bind, so a recycled holder calls
                    // the latest callback.
                    btnRetry.setOnClickListener { onRetryClick(onRetryClickListener, it) }
                }
                else -> hideAll(this)
            }
        }.executePendingBindings()
    }

    private fun onRetryClick(onRetryClickListener: () -> Unit, it: View?) {
        onRetryClickListener.invoke()
    }

    fun hideAll(binding: PageStateItemBinding) {
        binding.apply {
            pgbLoading.hide()
            txtTitle.hide()
            btnRetry.hide()
        }
    }

    fun showError(binding: PageStateItemBinding, errorMsg: String?) {
        binding.apply {
            pgbLoading.hide()
            txtTitle.show()
            txtTitle.text = errorMsg
            btnRetry.show()
        }
    }

    fun showLoading(binding: PageStateItemBinding) {
        binding.apply {
            pgbLoading.show()
            txtTitle.show()
            txtTitle.setText(R.string.loading)
            btnRetry.hide()
        }
    }

    companion object {
        fun create(parent: ViewGroup): StateViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            return PageStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::StateViewHolder)
        }
    }
}
