package br.com.velrerix.data.data_sources.download

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse

/**
 * Every call returns a parsed body rather than a nullable result, so callers must handle failure
 * through exceptions. The shown implementation throws HttpException for a non-2xx status.
 */
interface DownloadRemoteDataSource {
    /**
     * Get download documents home page from remote data source.
     *
     * @param page The page number.
     * @param parentId The parent folder id.
     * @param query The search query.
     */
    suspend fun getDownloadHome(
        id: Int,
        page: Int,
        parentId: Int?,
        query: String?
    ): DownloadFolderContentResponse

    /**
     * Post download count to remote data source.
     */
    suspend fun postDownloadCount(id: Int, active: Boolean, count: Int?): DownloadResponse

    /**
     * Get a single download document from remote data source.
     *
     * @param id The download document id.
     */
    suspend fun getDownload(id: Int): DownloadResponse

    /**
     * Get download categories from remote data source.
     */
    suspend fun getDownloadCategories(page: Int?, size: Int?): PagedListResponse<DownloadCategoryResponse>

    /**
     * Get download folder list from remote data source.
     */
    suspend fun getDownloadFolderList(): List<DownloadFolderResponse>

    /**
     * Get download list from remote data source.
     *
     * @param page The page number.
     * @param query The search query.
     * @param categoryId The category id.
     * @param orderBy The order by field.
     */
    suspend fun getDownloadList(
        id: Int,
        page: Int,
        query: String?,
        categoryId: String?,
        orderBy: String?
    ): PagedListResponse<DownloadResponse>
}
