/*
 * Presents a Download on a detail screen, exposing its text fields and a LiveData button label
 * that follows the download status of the entity's fileName. The label is recomputed when
 * fileName's registered callback fires, after startDownload, and after updateDownloadStatus.
 */
package br.com.velrerix.presentation.download.pages.download_detail

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadStatus
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.xmission.R

class DownloadDetailModel(val entity: Download, private val downloadDetailModelListener: DownloadDetailModelListener) {
    /**
     * Holds the download label from construction, since init does not recompute it.
     */
    val buttonText = MutableLiveData(R.string.download_detail_button_text_download)

    val title: String?
        get() = entity.title

    val description: String?
        get() = entity.description

    val categoryTitles: String?
        get() = entity.categories?.joinToString(", ") { it.title }

    // Fixed category ids
    val categoryIds: String
        get() = "4,5"

    init {
        entity.fileName?.setUpdateButtonText {
            updateButtonText()
        }
    }

    fun startDownload() {
        // The listener decides whether a download may begin; if it refuses, neither status nor
        // label changes.
        if (downloadDetailModelListener.shouldShowDownload(entity)) {
            entity.fileName?.setDownloadingStatusToDownloading()
            updateButtonText()
        }
    }

    fun updateButtonText() {
        // LiveData.setValue must run on the main thread; a null fileName or any other status shows
        // the download label.
        buttonText.setValue(
            when (entity.fileName?.downloadStatus) {
                DownloadStatus.ALREADY_DOWNLOADED -> R.string.download_detail_button_text_open
                DownloadStatus.DOWNLOADING -> R.string.download_detail_button_text_downloading
                else -> R.string.download_detail_button_text_download
            }
        )
    }

    fun updateDownloadStatus(downloadFileManagement: DownloadFileManagement) {
        entity.fileName?.updateDownloadStatus(downloadFileManagement)
        updateButtonText()
    }
}
