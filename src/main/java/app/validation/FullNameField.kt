package app.validation

import analytics.CardNumberValidator
import br.com.velrerix.domain.model.fields.fullname.InvalidFullNameThrowable
import mandatory.MandatoryField
import mandatory.MandatoryFieldDelegation

/**
 * Mandatory field holding a full name
 * @param value to be validated
 * @param mandatoryFieldDelegation initializes the MandatoryField
 */
class FullNameField(value: String, mandatoryFieldDelegation: MandatoryFieldDelegation) :
    MandatoryField(value, mandatoryFieldDelegation) {

    override fun isValid(): Boolean {

        // The base check runs first for its side effect; its return value is ignored, so only a
        // throw from it stops validation.
        super.isValid()

        // Failure is signalled by throwing, not by returning false, so callers must catch
        // InvalidFullNameThrowable.
        if (!CardNumberValidator.isValidFullName(value)) {
            throw InvalidFullNameThrowable()
        }

        // Reached only when both checks passed without throwing.
        return true
    }
}
