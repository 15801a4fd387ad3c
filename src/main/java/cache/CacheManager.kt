/*
 * Holds no state of its own. One destroy call empties the whole default book at once, not key by
 * key.
 */
package cache

import io.paperdb.Paper

/**
 * The app's on-device cache: Paper's default book, set up by Paper.init at app start.
 */
object CacheManager {

    /** Wipes every cached entry, e.g. when the session is reset or another user logs in. */
    @JvmStatic
    fun clear() {
        Paper.book().destroy()
    }
}
