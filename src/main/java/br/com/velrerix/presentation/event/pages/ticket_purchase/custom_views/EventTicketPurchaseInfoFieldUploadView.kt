/*
 * Shows an EventTicketInfoFieldFileModel in an upload field layout. setEventTicketInfoFieldModel
 * stores and binds the model, then puts the model's maxFileSizeMessage into fileNameView.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import app.databinding.EventTicketPurchaseInfoFieldUploadViewBinding
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel

@SuppressLint("ViewConstructor")
class EventTicketPurchaseInfoFieldUploadView(
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Null until setEventTicketInfoFieldModel runs. It is public, so callers can read back the
     * bound model.
     */
    var model: EventTicketInfoFieldFileModel? = null

    var binding: EventTicketPurchaseInfoFieldUploadViewBinding

    init {
        binding =
            EventTicketPurchaseInfoFieldUploadViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
                lifecycleOwner = viewLifecycleOwner
            }
    }

    fun showFileName() {
        // Does nothing while no model has been set.
        model?.let {
            binding.fileNameView.setText(it.maxFileSizeMessage)
        }
    }

    fun setEventTicketInfoFieldModel(value: EventTicketInfoFieldFileModel) {
        model = value
        binding.model = value
        showFileName()
    }
}
