package br.com.velrerix

import org.koin.core.context.stopKoin
import standin.StandInServer

/**
 * Robolectric creates this in place of VelreRixApp (its Test-prefixed name in the same package):
 * the app's own start, run once per test in one process. The previous test's Koin, EventBus
 * subscribers, session and databases are dropped first, and the stand-in server is up before the app's first call.
 */
class TestVelreRixApp : VelreRixApp() {
    override fun onCreate() {
        stopKoin()
        de.greenrobot.event.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        analytics.SessionManager.instance = null
        // What a new process would not keep: the Room databases and FileProvider's files folder.
        listOf(br.com.velrerix.data.room.database.SearchRoomDatabase::class.java, br.com.velrerix.data.room.database.NomenclatureRoomDatabase::class.java)
            .forEach { it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null) }
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StandInServer.shared
        super.onCreate()
    }
}
