/*
 * Stores values in Paper's default book and their write times in a second book under the same key,
 * so keysWrittenBefore can find old entries and delete removes both.
 */
package datasource

import io.paperdb.Paper

/**
 * The app's cached content: entries of Paper's default book, each with the time it was written
 * (kept in the book "cache_times").
 */
class CacheSource {

    fun <T : Any> write(key: String, value: T) {
        Paper.book().write(key, value)
        Paper.book(TIMES).write(key, System.currentTimeMillis())
    }

    fun <T> read(key: String): T? = Paper.book().read<T>(key)

    /** The keys written before [time]. */
    fun keysWrittenBefore(time: Long): List<String> {
        val times = Paper.book(TIMES)
        // Strict comparison: a key written at 1000 is returned for 1500 but not for 1000; a
        // missing time reads as 0.
        return times.allKeys.filter { times.read(it, 0L)!! < time }
    }

    fun delete(key: String) {
        Paper.book().delete(key)
        Paper.book(TIMES).delete(key)
    }

    private companion object {
        const val TIMES = "cache_times"
    }
}
