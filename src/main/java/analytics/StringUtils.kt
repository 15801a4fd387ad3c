/*
 * Null-safe blank checks: null, empty or whitespace-only text is blank, and isNotNullOrBlank is
 * its exact negation.
 */
package analytics

/**
 * Plain static forms of the [StringUtils2] checks, callable from Java and Kotlin alike.
 */
object StringUtils {
    @JvmStatic
    fun isNullOrBlank(value: String?): Boolean = value == null || value.isBlank()

    @JvmStatic
    fun isNotNullOrBlank(value: String?): Boolean = !isNullOrBlank(value)
}
