/*
 * Models a single-line document-style ticket field whose keyboard, mask and validation all depend
 * on the field type resolved in FieldModel. The text lives in an ObservableField bound through
 * textValue. validate checks it and publishes a string resource id or null on errorMutable. Blank
 * input is judged only by whether the field is required; non-blank input is checked by the
 * CardNumberValidator rule for CPF, NAME or EMAIL, and any other type passes.
 */
package br.com.velrerix.presentation.event.model

import android.text.InputType
import androidx.databinding.ObservableField
import analytics.CardNumberValidator
import br.com.velrerix.xmission.R
import event.model.EventTicketInfoField

class DocumentFieldModel(entity: EventTicketInfoField) : FieldModel(entity) {

    private val text = ObservableField("")

    /**
     * The blank branch sets errorMutable synchronously, so it must run on the main thread, while
     * the format branches post. A null text is treated as blank.
     */
    override fun validate(): Boolean {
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
            type == EventTicketInfoFieldEnumChoiceModel.CPF -> {
                if (CardNumberValidator.isValidCpf(value)) {
                    errorMutable.postValue(null)
                    true
                } else {
                    errorMutable.postValue(R.string.payment_warn_cpf_invalid)
                    false
                }
            }
            type == EventTicketInfoFieldEnumChoiceModel.NAME -> {
                if (CardNumberValidator.isValidName(value)) {
                    errorMutable.postValue(null)
                    true
                } else {
                    errorMutable.postValue(R.string.register_warn_name_required)
                    false
                }
            }
            type == EventTicketInfoFieldEnumChoiceModel.EMAIL -> {
                if (CardNumberValidator.isValidEmail(value)) {
                    errorMutable.postValue(null)
                    true
                } else {
                    errorMutable.postValue(R.string.register_warn_email_invalid)
                    false
                }
            }
            else -> {
                errorMutable.value = null
                true
            }
        }
    }

    override val value: String? get() = text.get()
    val textValue: ObservableField<String> get() = text

    fun copy() = DocumentFieldModel(entity)

    val inputType: Int?
        get() = when (type) {
            EventTicketInfoFieldEnumChoiceModel.CPF -> InputType.TYPE_CLASS_NUMBER
            EventTicketInfoFieldEnumChoiceModel.NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            EventTicketInfoFieldEnumChoiceModel.EMAIL -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            EventTicketInfoFieldEnumChoiceModel.RG -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

    val mask: String?
        get() = when (type) {
            EventTicketInfoFieldEnumChoiceModel.CPF -> "###.###.###-##"
            EventTicketInfoFieldEnumChoiceModel.DATE -> "##/##/####"
            else -> null
        }
}
