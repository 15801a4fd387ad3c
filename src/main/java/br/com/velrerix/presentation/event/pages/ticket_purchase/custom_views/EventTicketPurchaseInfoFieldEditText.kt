/*
 * Shows a DocumentFieldModel as a single text input. setEventTicketInfoFieldModel stores and binds
 * the model, then copies the model's input type, mask, title and key onto the edit text and its
 * surrounding layout.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import app.databinding.EventTicketPurchaseInfoFieldEditTextBinding
import app.ui.MaskTextWatcher
import br.com.velrerix.presentation.event.model.DocumentFieldModel

@SuppressLint("ViewConstructor")
class EventTicketPurchaseInfoFieldEditText(
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var model: DocumentFieldModel? = null

    var binding: EventTicketPurchaseInfoFieldEditTextBinding

    init {
        binding =
            EventTicketPurchaseInfoFieldEditTextBinding.inflate(LayoutInflater.from(context), this, true).apply {
                lifecycleOwner = viewLifecycleOwner
            }
    }

    fun updateFieldSettings() {
        // A null inputType or mask leaves the edit text's current setting untouched. A non-null
        // mask is wrapped in a MaskTextWatcher attached to the edit text.
        model?.inputType?.let { binding.editText.inputType = it }

        model?.mask?.let { binding.editText.addTextChangedListener(MaskTextWatcher(it, binding.editText)) }

        // A missing title or key falls back to an empty hint and tag.
        binding.layout.hint = model?.entityTitle ?: ""
        binding.layout.tag = model?.key ?: ""
    }

    fun setEventTicketInfoFieldModel(value: DocumentFieldModel) {
        model = value
        binding.model = value
        updateFieldSettings()
    }
}
