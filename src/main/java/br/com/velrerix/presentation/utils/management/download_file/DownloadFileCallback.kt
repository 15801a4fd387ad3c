/*
 * Listener for when a managed download is deleted or finishes.
 */
package br.com.velrerix.presentation.utils.management.download_file

interface DownloadFileCallback {
    fun onDownloadDeleted()

    fun onDownloadCompleted()
}
