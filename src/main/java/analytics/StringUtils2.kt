/*
 * Null-tolerant string helpers, exposed as static methods for Java callers.
 */
package analytics

import java.text.Normalizer

object StringUtils2 {
    @JvmStatic
    fun String?.isNullOrBlank(): Boolean {
        return this == null || this.isBlank()
    }

    @JvmStatic
    fun String?.isNotNullOrBlank() = isNullOrBlank().not()

    @JvmStatic
    fun String?.normalizeToAlphanumeric(): String? {
        // Null or blank input yields "", so this never returns null.
        return if (isNullOrBlank()) {
            ""
        } else {
            // NFD splits accented letters into a base letter plus a mark, and the mark is dropped
            // as non-ASCII; punctuation and spaces go next, so "José-1" becomes "Jose1".
            this
                .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
                .replace("[^\\p{ASCII}]".toRegex(), "")
                .replace("[^0-9A-Za-z]".toRegex(), "")
        }
    }
}
