// Stand-in for Google Play Core's AppUpdateManagerFactory (com.google.android.play:core), served
// only by Google's Maven repository.
package com.google.android.play.core.appupdate

import android.content.Context
import android.os.Build

/**
 * Builds the update manager of the installed app. Without the Play Store in this build, no
 * published version is known, so no update is ever reported available.
 */
object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val installed = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        return object : AppUpdateManager {
            override val installedVersionCode: Int = installed

            override fun availableVersionCode(): Int? = null

            override fun completeUpdate() {
                // Throws at once, whereas Play Core's completeUpdate returns a Task.
                throw IllegalStateException("No update has been downloaded")
            }
        }
    }
}
