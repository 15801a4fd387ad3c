/*
 * Base of mandatory form fields: validate runs isValid only for the exception it may throw, then
 * returns the stored value.
 */
package mandatory

import br.com.velrerix.domain.model.fields.MandatoryFieldThrowable
import field.Field

/**
 * A field that must be filled in. isValid() throws MandatoryFieldThrowable when the delegation
 * finds the value blank; subclasses add their own rules on top.
 */
abstract class MandatoryField(
    val value: String,
    private val mandatoryFieldDelegation: MandatoryFieldDelegation,
) : Field {

    /**
     * Overrides must throw to reject a value; validate ignores a false return and still hands the
     * value back.
     */
    open fun isValid(): Boolean {
        if (!mandatoryFieldDelegation.isFilled(value)) {
            throw MandatoryFieldThrowable()
        }
        return true
    }

    override fun validate(): String {
        isValid()
        return value
    }
}
