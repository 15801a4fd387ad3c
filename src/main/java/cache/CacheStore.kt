/*
 * Each run deletes every key the source reports as written before now minus maxAgeMillis. The
 * default is one day, 24 × 60 × 60 × 1000 = 86,400,000 ms.
 */
package cache

import android.content.Context
import datasource.CacheSource

/** Keeps the cached content fresh: entries older than [maxAgeMillis] are dropped on each sync. */
class CacheStore(private val source: CacheSource) : CacheSync.Task {

    var maxAgeMillis: Long = 24L * 60 * 60 * 1000

    override fun run(context: Context) {
        source.keysWrittenBefore(System.currentTimeMillis() - maxAgeMillis).forEach { source.delete(it) }
    }
}
