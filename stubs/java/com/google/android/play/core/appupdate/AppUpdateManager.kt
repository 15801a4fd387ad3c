// Stand-in for Google Play Core's in-app update API (com.google.android.play:core,
// com.google.android.play.core.appupdate.AppUpdateManager), served only by Google's Maven
// repository. Only the members the app uses.
package com.google.android.play.core.appupdate

/**
 * Asks the store whether a newer version of the app is published and installs a downloaded one.
 * [availableVersionCode] is the newest published version code, null while the store is not
 * reachable (as on a device or test run without the Play Store).
 */
interface AppUpdateManager {
    val installedVersionCode: Int

    /**
     * Play Core's AppUpdateManager has neither member; it reports version codes through the
     * AppUpdateInfo that getAppUpdateInfo returns.
     */
    fun availableVersionCode(): Int?

    /** Restarts the app into the downloaded version; only valid once an update was downloaded. */
    fun completeUpdate()
}
