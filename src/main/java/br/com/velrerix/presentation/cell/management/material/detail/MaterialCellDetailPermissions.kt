/*
 * Gates the activity's download on the read and write external storage permissions. The check
 * starts download at once when both permissions are held. Otherwise it asks the system, or first
 * shows a rationale whose callback asks later. The system answer comes back through the result
 * handler, which downloads or reports a denial.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

val storagePermissions =
    arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

fun MaterialCellDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    // Code 4 must match the request code used in startDownloadWithPermissionCheck and
    // MaterialCellDetailPermissionCallback.
    when (requestCode) {
        // Request code used for the storage permissions
        4 -> {
            // Download starts only when every returned grant result is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startDownload()
            } else {
                // A refused request where a rationale can still be shown counts as an ordinary
                // denial. Otherwise the refusal is handled as a never-ask case.
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    onStoragePermissionDenied()
                } else {
                    onStoragePermissionNeverAsk()
                }
            }
        }
    }
}

fun MaterialCellDetailActivity.startDownloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        startDownload()
    } else {
        when {
            // On this path the system request is deferred until the rationale's callback calls
            // proceed.
            PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions) ->
                showPermissionRationale(
                    MaterialCellDetailPermissionCallback(this),
                )
            else ->
                ActivityCompat.requestPermissions(
                    this,
                    storagePermissions,
                    4,
                )
        }
    }
}
