/*
 * Lets a rationale prompt resume or abandon the storage permission request: proceed asks the
 * system using request code 4, cancel reports denial, and both do nothing once the activity is
 * gone.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class MaterialCellDetailPermissionCallback(target: MaterialCellDetailActivity) :
    PermissionRequest {
    private val activityRef = WeakReference(target)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, storagePermissions, 4)
    }

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onStoragePermissionDenied()
    }
}
