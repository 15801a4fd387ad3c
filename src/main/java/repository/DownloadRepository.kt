/*
 * Each call returns a Flow that the caller collects for the result. The count call can be made
 * first with verifyPlans, to learn which plans apply, and then again without it, counting the
 * download against one chosen planId.
 */
package repository

import app.paging.PagedList
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolderContent
import kotlinx.coroutines.flow.Flow

/**
 * The downloads area: lists (by search, categories and folder), a folder's content, one download
 * and the count call that gates the file behind the user's plans. Each flow emits once.
 */
interface DownloadRepository {
    fun getDownloadListFlow(
        limit: Int,
        offset: Int,
        search: String?,
        categoriesFilter: List<Int>?,
        folderPath: String?,
    ): Flow<PagedList<Download>>

    /**
     * Unlike the other lists, limit and offset may be null here.
     */
    fun getDownloadCategoriesFlow(limit: Int?, offset: Int?): Flow<PagedList<DownloadCategory>>

    fun getDownloadHome(
        limit: Int,
        offset: Int,
        folderId: Long?,
        categoriesFilter: List<Int>?,
    ): Flow<DownloadFolderContent>

    fun getDownloadFlow(downloadId: Int): Flow<Download>

    /**
     * With [verifyPlans] the server only checks the user's plans; a limited user gets back the id
     * and the plans. Without it the download is counted against [planId] and the file comes back.
     */
    fun postDownloadCountFlow(downloadId: Int, verifyPlans: Boolean, planId: Int?): Flow<Download>
}
