/*
 * Validates a required e-mail value by running the mandatory check first and the format check
 * second.
 */
package email

import analytics.CardNumberValidator
import br.com.velrerix.domain.model.fields.email.InvalidEmailThrowable
import mandatory.MandatoryField
import mandatory.MandatoryFieldDelegation

/**
 * A mandatory e-mail field: blank throws MandatoryFieldThrowable, a malformed address
 * InvalidEmailThrowable.
 */
class EmailField(value: String, mandatoryFieldDelegation: MandatoryFieldDelegation) :
    MandatoryField(value, mandatoryFieldDelegation) {
    override fun isValid(): Boolean {
        // Called for its throw on blank input; its result is ignored.
        super.isValid()
        if (!CardNumberValidator.isValidEmail(value)) {
            throw InvalidEmailThrowable()
        }
        return true
    }
}
