/*
 * Tracks one download's file name and where its file stands on this device, and tells a single
 * registered listener each time the status is set. The status becomes DOWNLOADING through
 * setDownloadingStatusToDownloading when a fetch starts. After that, updateDownloadStatus settles
 * it, checking for a saved file before anything else.
 */
package br.com.velrerix.domain.model.download

import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import java.io.Serializable

/**
 * A download's file: [uri] is its link (or, for a download's file name, the name itself). The file
 * is saved under its [fileName], the last segment of [uri], which is also how a finished system
 * download is matched back to it. The status tells the rows and the detail what their button does;
 * whoever shows it registers through [setUpdateButtonText] and hears of every change.
 */
class DownloadFile(val uri: String?) : Serializable {

    var downloadStatus: DownloadStatus = DownloadStatus.AVAILABLE_TO_DOWNLOAD
        private set

    /**
     * Transient, so a deserialized file has no listener until setUpdateButtonText is called again.
     */
    @Transient
    private var onStatusChanged: (() -> Unit)? = null

    /** "https://host/media/a/relatorio.pdf" and "relatorio.pdf" both give "relatorio.pdf". */
    val fileName: String?
        get() = uri?.substringAfterLast("/")

    /**
     * Holds one listener only; a second call replaces the first.
     */
    fun setUpdateButtonText(callback: () -> Unit) {
        onStatusChanged = callback
    }

    fun setDownloadingStatusToDownloading() {
        changeStatus(DownloadStatus.DOWNLOADING)
    }

    /**
     * A file already saved on the device is ALREADY_DOWNLOADED; one being fetched stays
     * DOWNLOADING while a download is running; anything else can be downloaded.
     */
    fun updateDownloadStatus(downloadFileManagement: DownloadFileManagement) {
        changeStatus(
            when {
                downloadFileManagement.getLocalFile(this).exists() -> DownloadStatus.ALREADY_DOWNLOADED
                // DOWNLOADING is kept only if this file was already marked so and the manager
                // still reports a running download.
                downloadStatus == DownloadStatus.DOWNLOADING && DownloadFileManagement.isDownloading ->
                    DownloadStatus.DOWNLOADING
                else -> DownloadStatus.AVAILABLE_TO_DOWNLOAD
            }
        )
    }

    private fun changeStatus(status: DownloadStatus) {
        downloadStatus = status
        // Runs on every set, even when the new status equals the old one.
        onStatusChanged?.invoke()
    }
}
