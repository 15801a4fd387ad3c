/*
 * Wraps one Download for a bound row, exposing its data and turning its download status into
 * button text, icon and enabled state. The status lives in one MutableLiveData, and the three
 * mapped LiveData follow every change to it. The status is read from the entity's fileName object,
 * which this model registers a callback with and asks to refresh through DownloadFileManagement.
 * Clicks are passed on to the listener.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadStatus
import br.com.velrerix.domain.model.download.FileExtension
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.xmission.R

import item.ItemActions
import item.ItemModel

class DownloadListModel(
    private val entity: Download,
    private val listener: DownloadListModelListener,
    downloadFileManagement: DownloadFileManagement
) : ItemModel {

    /**
     * Starts as available to download until init reads the real status. A null fileName sets null,
     * which maps to the download text and icon and leaves the button enabled.
     */
    private val downloadStatus = MutableLiveData(DownloadStatus.AVAILABLE_TO_DOWNLOAD)

    val buttonText: LiveData<Int> = Transformations.map(downloadStatus) {
        when (it) {
            DownloadStatus.ALREADY_DOWNLOADED -> R.string.download_detail_button_text_open
            DownloadStatus.DOWNLOADING -> R.string.download_detail_button_text_downloading
            else -> R.string.download_detail_button_text_download
        }
    }
    val icon: LiveData<Int> = Transformations.map(downloadStatus) {
        when (it) {
            DownloadStatus.ALREADY_DOWNLOADED -> R.drawable.ic_arrow_right_secondary_24px
            else -> R.drawable.ic_menu_downloads
        }
    }
    val enabled: LiveData<Boolean> = Transformations.map(downloadStatus) {
        it != DownloadStatus.DOWNLOADING
    }

    /**
     * Registers the callback before reading the status, so later changes reported through fileName
     * also reach the LiveData.
     */
    init {
        setUpdateButtonTextToEntity()
        initDownloadStatus(downloadFileManagement)
    }

    override val isExclusive: Boolean? get() = entity.isExclusiveContent

    override val actions: ItemActions get() = listener.dispatcher

    fun getCategories(): String? = entity.categories?.joinToString(", ") { it.title }

    fun getDownloadId(): Int? = entity.id

    @DrawableRes
    fun getFileIconRes(): Int {
        var iconRes = R.drawable.ic_unknown_file_24px
        // Without a fileName the unknown icon is kept whatever the extension. JPG, JPEG and PNG
        // give the picture icon and PDF gives the pdf icon.
        entity.fileName?.let {
            iconRes = when (entity.fileExtension) {
                FileExtension.JPG -> R.drawable.ic_picture_24px
                FileExtension.JPEG -> R.drawable.ic_picture_24px
                FileExtension.PNG -> R.drawable.ic_picture_24px
                FileExtension.PDF -> R.drawable.ic_pdf_24px
                else -> iconRes
            }
        }
        return iconRes
    }

    fun getImageUrl() = entity.image

    fun getTitle() = entity.title

    fun hasImage() = !entity.image.isNullOrEmpty()

    fun getSupportedFileCodes(): String = "4,5"

    fun onDownloadClick() {
        // Only when the listener allows it is the status marked as downloading and pushed, which
        // disables the button.
        if (listener.canStartDownload(entity, this)) {
            entity.fileName?.setDownloadingStatusToDownloading()
            refreshDownloadStatus()
        }
    }

    fun onOpenClick() = listener.openDownload(entity)

    fun setUpdateButtonTextToEntity() {
        entity.fileName?.setUpdateButtonText(::updateButtonText)
    }

    fun updateButtonText() {
        downloadStatus.value = entity.fileName?.downloadStatus
    }

    fun refreshDownloadStatus() {
        downloadStatus.value = entity.fileName?.downloadStatus
    }

    fun initDownloadStatus(downloadFileManagement: DownloadFileManagement) {
        entity.fileName?.updateDownloadStatus(downloadFileManagement)
        refreshDownloadStatus()
    }
}
