package time

import kotlin.time.DurationUnit

// timeUnit is internal to the Kotlin standard library
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun convertDurationUnit2(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
