/*
 * Packs a nanosecond count into a Duration's raw Long: shifted left one bit, with a flag in the
 * low bit; also converts milliseconds to nanoseconds.
 */
package time

fun encodeMarked(rawNanos: Long): Duration =
    encodeRawMarked(rawNanos)

/**
 * Example: 5 becomes (5 shl 1) + 1 = 11.
 */
fun encodeRawMarked(rawNanos: Long): Duration =
    Duration((rawNanos shl 1) + 1)

fun encodeFlagged(rawNanos: Long, flag: Int): Duration =
    encodeRawFlagged(rawNanos, flag)

fun encodeRawFlagged(rawNanos: Long, flag: Int): Duration =
    Duration((rawNanos shl 1) + flag)

fun millisToNanos(millis: Long): Long =
    millisToNanosRaw(millis)

fun millisToNanosRaw(millis: Long): Long =
    millis * 1_000_000L
