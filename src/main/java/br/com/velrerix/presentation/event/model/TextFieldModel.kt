/*
 * Models a free-text ticket field bound through textValue. Only DATE fields get a mask and a
 * format check; every other non-blank value is accepted.
 */
package br.com.velrerix.presentation.event.model

import androidx.databinding.ObservableField
import analytics.CardNumberValidator
import br.com.velrerix.xmission.R
import event.model.EventTicketInfoField

class TextFieldModel(entity: EventTicketInfoField) : FieldModel(entity) {

    val textValue = ObservableField("")

    override val value: String? get() = textValue.get()
    fun copy() = TextFieldModel(entity)

    val mask: String?
        get() = when (type) {
            EventTicketInfoFieldEnumChoiceModel.DATE -> "##/##/####"
            else -> null
        }

    override fun validate(): Boolean {
        // A null text is treated as blank, so an optional empty field passes and a required one
        // reports the mandatory error.
        val value = value ?: ""

        return when {
            value.isBlank() -> {
                val isValid = !entity.isRequired

                if (!isValid) {
                    errorMutable.value =
                        R.string.event_ticket_purchase_info_field_item_mandatory_field
                } else {
                    errorMutable.value = null
                }

                isValid
            }
            type == EventTicketInfoFieldEnumChoiceModel.DATE -> {
                // A date that fails CardNumberValidator.isValidDate posts the invalid-date
                // message; a valid one posts null.
                if (CardNumberValidator.isValidDate(value)) {
                    errorMutable.postValue(null)
                    true
                } else {
                    errorMutable.postValue(R.string.register_warn_date_invalid)
                    false
                }
            }
            else -> {
                errorMutable.value = null
                true
            }
        }
    }
}
