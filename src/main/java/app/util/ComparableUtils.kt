/*
 * Orders nullable values with null first: null against 5 gives -1, and two nulls give 0.
 */
package app.util

object ComparableUtils {
    @JvmStatic
    fun <T : Comparable<T>?> compareNullable(a: T, b: T): Int {
        if (a === b) {
            return 0 // is the same reference
        } else if (a == null) {
            return -1
        } else if (b == null) {
            return 1
        }
        return a.compareTo(b)
    }
}
