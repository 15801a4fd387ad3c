/*
 * Lets the hosting screen supply the item action dispatcher, decide whether a download may start,
 * and open a download.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import br.com.velrerix.domain.model.download.Download

import item.ItemActions

interface DownloadListModelListener {

    val dispatcher: ItemActions

    fun canStartDownload(download: Download, model: DownloadListModel): Boolean

    fun openDownload(download: Download)
}
