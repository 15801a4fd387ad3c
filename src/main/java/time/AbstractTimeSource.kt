package time

import kotlin.time.DurationUnit

public abstract class AbstractTimeSource(
    protected val unit: DurationUnit
) {
    protected abstract fun read(): Long

    /**
     * Returns a [TimeMark] object denoting the current point of time.
     */
    public open fun markNow(): TimeMark = SourceTimeMark(read(), this, Duration.ZERO)

    /**
     * Holds a reading, its source and an offset; markNow always starts the offset at zero.
     */
    protected class SourceTimeMark(
        val reading: Long,
        val startedAt: AbstractTimeSource,
        val offset: Duration
    ) : TimeMark() {
    }
}
