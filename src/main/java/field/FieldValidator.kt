/*
 * isNotBlank treats "" and "   " as empty and " a " as filled.
 */
package field

import mandatory.MandatoryFieldDelegation

/** The usual filled-in rule: a value with something other than blanks in it. */
class FieldValidator : MandatoryFieldDelegation {
    override fun isFilled(value: String): Boolean = value.isNotBlank()
}
