/*
 * Models a phone ticket field that relies on a country code picker and an edit text supplied by
 * the view. Validation checks the bound text for blankness and then asks the picker whether the
 * full number is valid. value also comes from the picker, so both setters must run before validate
 * or value give useful results.
 */
package br.com.velrerix.presentation.event.model

import android.widget.EditText
import androidx.databinding.ObservableField
import br.com.velrerix.xmission.R
import com.hbb20.CountryCodePicker
import event.model.EventTicketInfoField

class PhoneFieldModel(entity: EventTicketInfoField) : FieldModel(entity) {

    private val phone = ObservableField("")

    private var countryPicker: CountryCodePicker? = null
    private var phoneEditText: EditText? = null

    override fun validate(): Boolean {
        return when {
            // Only blankness uses the bound text; once something is typed, validity is decided by
            // the picker alone.
            phone.get().orEmpty().isBlank() -> {
                val isValid = !entity.isRequired

                if (!isValid) {
                    errorMutable.value =
                        R.string.event_ticket_purchase_info_field_item_mandatory_field
                } else {
                    errorMutable.value = null
                }

                isValid
            }
            else -> {
                // Without a picker, non-blank input is reported invalid, and this branch never
                // changes errorMutable.
                countryPicker?.isValidFullNumber ?: false
            }
        }
    }

    override val value: String? get() = countryPicker?.fullNumberWithPlus

    val phoneValue: ObservableField<String>
        get() = phone

    fun setCountryPicker(cpp: CountryCodePicker) {
        countryPicker = cpp
    }

    fun setPhoneEditText(editText: EditText) {
        phoneEditText = editText
    }

    /**
     * A number containing "+" is handed to the picker so it can detect the country; otherwise the
     * raw digits go into the edit text.
     */
    fun setPhone(phone: String) {
        if (phone.contains("+")) {
            countryPicker?.setFullNumber(phone)
        } else {
            phoneEditText?.setText(phone)
        }
    }
}
