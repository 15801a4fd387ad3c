// Stand-in for Google Play Core KTX's AppUpdateResult and requestUpdateFlow
// (com.google.android.play:core-ktx), served only by Google's Maven repository.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The state of an in-app update as the store reports it. */
sealed class AppUpdateResult {
    /** No newer version is published. */
    object NotAvailable : AppUpdateResult()

    /** A newer version is published; a flexible update downloads it in the background. */
    class Available(private val manager: AppUpdateManager, val availableVersionCode: Int) : AppUpdateResult() {
        fun startFlexibleUpdate(activity: Activity, requestCode: Int): Boolean {
            // Opens the app's store listing with a market: link and always returns true, whereas
            // Play Core starts the flexible download through Play.
            activity.startActivityForResult(
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + activity.packageName)),
                requestCode,
            )
            return true
        }
    }

    /** A downloaded update is waiting to be installed. */
    class Downloaded(private val manager: AppUpdateManager) : AppUpdateResult() {
        suspend fun completeUpdate() {
            manager.completeUpdate()
        }
    }
}

/**
 * Emits the update state once: Available when the store knows a newer version code than the
 * installed one, NotAvailable otherwise.
 */
fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = flow {
    // Play Core's flow stays open to report download progress; this one completes after its single
    // item.
    val available = availableVersionCode()
    if (available != null && available > installedVersionCode) {
        emit(AppUpdateResult.Available(this@requestUpdateFlow, available))
    } else {
        emit(AppUpdateResult.NotAvailable)
    }
}
