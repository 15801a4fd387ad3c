package br.com.velrerix.domain.model.download

import app.paging.PageMeta

/**
 * One page of a folder's downloads ([meta], [items]) and the folder's sub-folders.
 */
data class DownloadFolderContent(
    val meta: PageMeta,
    val items: List<Download>,
    val folders: List<DownloadFolder>,
)
