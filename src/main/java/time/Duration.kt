/*
 * Being a value class, Duration is handled as a plain Long where its type is known, and equality
 * compares rawValue.
 */
package time

/**
 * A span of time kept as its raw encoded value: the amount shifted left by one bit, the low bit
 * telling the unit (see DurationEncoding.kt).
 */
@JvmInline
value class Duration(val rawValue: Long) {
    companion object {
        /** The empty span: zero with the low bit clear. */
        val ZERO = Duration(0L)
    }
}
