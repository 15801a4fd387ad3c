/*
 * Finds the last value a stepped Int progression actually reaches between start and end, using a
 * modulo that never returns a negative.
 */
package app.util2

internal fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

internal fun progressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> when {
        start >= end -> end
        else -> end - differenceModulo(end, start, step)
    }
    step < 0 -> when {
        start <= end -> end
        else -> end + differenceModulo(start, end, -step)
    }
    else -> throw IllegalArgumentException("Step is zero.")
}

internal fun mod(x: Int, y: Int): Int {
    val r = x % y
    return if (r < 0) r + y else r
}
