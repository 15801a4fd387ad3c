/*
 * Keeps the application context and the current chapter in volatile fields, so a write on one
 * thread is seen on others. ensureInitialized only tests that init has stored a context.
 */
package analytics

import android.content.Context
import io.paperdb.Paper

/**
 * App-wide state set up at start: Paper's on-device storage, and the Bible chapter being read
 * (the share text of selected verses names it).
 */
object AppInitializer {
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var chapter: Int = 1

    @JvmStatic
    fun init(context: Context) {
        // Falls back to the given context when it has no application context, so init never stores
        // null.
        val application = context.applicationContext ?: context
        Paper.init(application)
        appContext = application
    }

    /**
     * Throws when called before [init]; storage must not be touched before the app has started.
     */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(appContext) { "AppInitializer.init was not called" }
    }

    @JvmStatic
    fun currentChapter(): Int = chapter

    @JvmStatic
    fun setCurrentChapter(value: Int) {
        require(value > 0) { "chapter must be positive: $value" }
        chapter = value
    }
}
