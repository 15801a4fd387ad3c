package time

/**
 * A point in time taken from a time source ([AbstractTimeSource.markNow]); each source's subclass
 * holds its own reading.
 */
abstract class TimeMark
