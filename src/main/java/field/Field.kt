/*
 * Callers use validate()'s return value as the checked value; MandatoryField implements it.
 */
package field

/** A form field: validate() returns its value, or throws a Throwable that tells what is wrong. */
interface Field {
    fun validate(): String
}
