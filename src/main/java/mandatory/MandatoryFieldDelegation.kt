/*
 * FieldValidator is the blank-check implementation that MandatoryField receives.
 */
package mandatory

/** Decides whether a mandatory field's value counts as filled in. */
interface MandatoryFieldDelegation {
    fun isFilled(value: String): Boolean
}
