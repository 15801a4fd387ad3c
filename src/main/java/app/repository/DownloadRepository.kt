/*
 * Declares download access through Flows only. It covers category pages, single downloads, a file
 * download with an isForce flag, a folder's content state and filtered, sorted download pages.
 */
package app.repository

import app.paging.PagedList
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolderContent
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun getDownloadCategories(folderId: Int?, limit: Int?): Flow<PagedList<DownloadCategory>>
    fun getDownload(id: Int): Flow<Download>
    fun downloadFile(id: Int, isForce: Boolean, folderId: Int?): Flow<Download>

    /**
     * Here folderId is a Long?, while the other methods take folder ids as Int or Int?.
     */
    fun getDownloadState(
        id: Int,
        limit: Int,
        folderId: Long?,
        ids: List<Int>?
    ): Flow<DownloadFolderContent>

    fun getDownloads(folderId: Int, limit: Int, query: String?, types: List<Int>?, sort: String?, ): Flow<PagedList<Download>>
}
