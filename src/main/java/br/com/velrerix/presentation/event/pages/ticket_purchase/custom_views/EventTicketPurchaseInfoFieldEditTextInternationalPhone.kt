/*
 * Shows a PhoneFieldModel as a country picker plus a phone number input.
 * setEventTicketInfoFieldModel binds the model, hands it both inflated widgets, and registers the
 * phone input with the picker. It then sets the hint and tag from the model's title and key.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import app.databinding.EventPhoneFieldBinding
import br.com.velrerix.presentation.event.model.PhoneFieldModel

@SuppressLint("ViewConstructor")
class EventTicketPurchaseInfoFieldEditTextInternationalPhone(
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var model: PhoneFieldModel? = null

    var binding: EventPhoneFieldBinding

    init {
        binding =
            EventPhoneFieldBinding.inflate(LayoutInflater.from(context), this, true).apply {
                lifecycleOwner = viewLifecycleOwner
            }
    }

    fun updateHintAndTag() {
        // An empty string stands in for a missing title or key.
        binding.phoneLayout.hint = model?.entityTitle ?: ""
        binding.phoneLayout.tag = model?.key ?: ""
    }

    fun setEventTicketInfoFieldModel(value: PhoneFieldModel) {
        model = value
        binding.setModel(value)
        // The model is given the same picker and phone input instances that the registration below
        // links together.
        model?.setCountryPicker(binding.countryPicker)
        model?.setPhoneEditText(binding.phoneEditText)
        binding.countryPicker.registerCarrierNumberEditText(binding.phoneEditText)
        updateHintAndTag()
    }
}
