/*
 * Callback handed to DownloadDetailModel to decide whether a download is shown.
 */
package br.com.velrerix.presentation.download.pages.download_detail

import br.com.velrerix.domain.model.download.Download

interface DownloadDetailModelListener {
    fun shouldShowDownload(download: Download): Boolean
}
