/*
 * Boolean.valueOf returns the shared TRUE or FALSE instance, so the result is never null for any
 * input.
 */
package converter

/**
 * Turns a flag into the nullable form the meeting filters take, where null means "no filter";
 * a given flag is always kept as a filter.
 */
object NullableBooleanConverter {
    fun convert(value: Boolean): Boolean? = java.lang.Boolean.valueOf(value)
}
