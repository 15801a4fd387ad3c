/*
 * Retrofit suspend calls for the downloads area on relative v2 paths. Browsing goes through
 * getDownloadHome, folder by folder, and searching through getDownloadList. Both page by limit and
 * offset and take the comma-joined categories string, or null for none. Each call returns the raw
 * Response for the caller to check.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.data.network.model.subscription.PostDownloadCountBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The downloads area's calls. Categories are sent comma-joined ("1,2,3").
 */
interface DownloadService {

    /**
     * A folder's content: a page of its downloads and its sub-folders. An empty folder id is the
     * root of the downloads area.
     */
    @GET("api/v2/download/home/")
    suspend fun getDownloadHome(
        @Query("folder") folder: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("categories") categories: String?,
    ): Response<DownloadFolderContentResponse>

    /**
     * Verifies ([PostDownloadCountBody.active] true) or counts a download against a plan.
     */
    @POST("api/v2/download/{download_id}/count/")
    suspend fun postDownloadCount(
        @Path("download_id") downloadId: Int,
        @Body body: PostDownloadCountBody,
    ): Response<DownloadResponse>

    /**
     * One download by id, parsed as the same DownloadResponse that postDownloadCount returns.
     */
    @GET("api/v2/download/{download_id}/")
    suspend fun getDownload(
        @Path("download_id") downloadId: Int,
    ): Response<DownloadResponse>

    /**
     * Both paging values are nullable; passing null for both leaves the page size and start to the
     * server.
     */
    @GET("api/v2/download_category/")
    suspend fun getDownloadCategories(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<PagedListResponse<DownloadCategoryResponse>>

    /**
     * Every folder in a plain list, with no paging wrapper, unlike the other lists here.
     */
    @GET("api/v2/download_folder/")
    suspend fun getDownloadFolderList(): Response<List<DownloadFolderResponse>>

    /**
     * Downloads matching [search] and [categories] inside the folder at [folderPath] (and its
     * sub-folders); a null path searches the whole area.
     */
    @GET("api/v2/download/")
    suspend fun getDownloadList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("categories") categories: String?,
        @Query("folder_path") folderPath: String?,
    ): Response<PagedListResponse<DownloadResponse>>
}
