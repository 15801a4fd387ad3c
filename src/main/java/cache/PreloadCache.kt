/*
 * The results are thrown away. The two getters are called only so that the session keeps the
 * parsed objects for later reads.
 */
package cache

import analytics.SessionManager

/**
 * Warms the session's in-memory copies off the main thread: the stored person and subgroup are
 * JSON in the preferences and are parsed on first read, so reading them here (from the
 * PreloadEvent subscriber, on a background thread) spares the first screen that parse.
 */
object PreloadCache {

    @JvmStatic
    fun preload() {
        val session = SessionManager.getInstance()
        session.getBasicUserPerson()
        session.getSubGroup()
    }
}
