/*
 * Each run stores the current time under one key in CacheSource. lastSync reads that time back,
 * and gives 0 before the first run has completed.
 */
package cache

import android.content.Context
import datasource.CacheSource

/** Records when the cache was last synced, so the next start knows how old it is. */
class CacheScheduler(private val source: CacheSource) : CacheSync.Task {

    val lastSync: Long get() = source.read<Long>(LAST_SYNC) ?: 0L

    override fun run(context: Context) {
        source.write(LAST_SYNC, System.currentTimeMillis())
    }

    private companion object {
        const val LAST_SYNC = "cache_last_sync"
    }
}
