/*
 * Resets, by reflection, the process-wide static state that a real restart would discard, then
 * lets VelreRixApp.onCreate run. The order matters: everything is cleared and the providers are
 * attached before super.onCreate. That way the app's start registers its subscribers on a new
 * EventBus and builds new singletons.
 */
package br.com.velrerix

import org.koin.core.context.stopKoin
import standin.StandInServer

/**
 * Robolectric creates this in place of VelreRixApp (its Test-prefixed name in the same package):
 * the app's own start, run once per test in one process. The previous test's Koin, EventBus
 * subscribers, session, databases and process lifecycle are dropped first, and the stand-in server is up before the app's first call.
 */
class TestVelreRixApp : VelreRixApp() {
    override fun onCreate() {
        stopKoin()
        // Nulling EventBus's private defaultInstance makes the next getDefault build a new bus, so
        // subscribers registered during earlier tests receive nothing.
        de.greenrobot.event.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        analytics.SessionManager.instance = null
        // What a new process would not keep: the Room databases and FileProvider's files folder.
        listOf(br.com.velrerix.data.room.database.SearchRoomDatabase::class.java, br.com.velrerix.data.room.database.NomenclatureRoomDatabase::class.java)
            .forEach { it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null) }
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The process lifecycle as a new process starts it: no activity started, no earlier app's observers.
        val process = androidx.lifecycle.ProcessLifecycleOwner.get()
        // These field names are ProcessLifecycleOwner internals. If any is absent,
        // getDeclaredField throws here and the app's start fails in every test.
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to androidx.lifecycle.LifecycleRegistry(process))
            .forEach { (name, value) -> process.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
        // Android creates the manifest's content providers before the application's onCreate (Robolectric only on first use).
        packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider).attachInfo(this, it) }
        StandInServer.shared
        super.onCreate()
    }
}
