package cache

import io.paperdb.Paper

/** Reads the on-device cache into memory ahead of the first screens, which then find it loaded. */
object PreloadCache {

    private val entries = mutableMapOf<String, Any?>()

    @JvmStatic
    fun preload() {
        val book = Paper.book()
        book.allKeys.forEach { key -> entries[key] = book.read<Any>(key) }
    }

    /** A preloaded entry, or null when [key] was not in the cache at preload time. */
    @JvmStatic
    fun get(key: String): Any? = entries[key]
}
