package br.com.velrerix

import org.koin.core.context.stopKoin
import standin.StandInServer

/**
 * Robolectric creates this in place of VelreRixApp (its Test-prefixed name in the same package):
 * the app's own start, run once per test in one process. The previous test's Koin, EventBus
 * subscribers and session are dropped first, and the stand-in server is up before the app's first call.
 */
class TestVelreRixApp : VelreRixApp() {
    override fun onCreate() {
        stopKoin()
        de.greenrobot.event.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        analytics.SessionManager.instance = null
        StandInServer.shared
        super.onCreate()
    }
}
