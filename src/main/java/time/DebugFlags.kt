package time

import java.text.DecimalFormat

/**
 * Always `false`: debug checks are disabled.
 */
public val isDebug: Boolean = false

/**
 * Four per-thread formats, because DecimalFormat is not thread-safe.
 */
internal val formatCache: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal<DecimalFormat>() }
