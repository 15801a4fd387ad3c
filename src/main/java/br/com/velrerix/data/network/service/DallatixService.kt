/*
 * Declares the Retrofit endpoints for dallatix items and dallatix series: paged lists, single-item
 * detail, related items, categories, three ranked series lists, an access-token fetch, and
 * recording a play. Each method returns a Retrofit Response, so a non-2xx status comes back as a
 * value for the caller to inspect rather than as a thrown HttpException. Paths have no leading
 * slash, so Retrofit resolves them under the path of the base URL given to RetrofitFactory.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.dallatix.DallatixCategoryResponse
import br.com.velrerix.data.network.model.dallatix.DallatixPlayRequest
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.data.network.model.dallatix.DallatixSeriesResponse
import br.com.velrerix.data.network.model.user.SoundcloudAccessTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DallatixService {

    @GET("api/v2/velrerix_dallatix/?fields=id,title,image,author,author_field_name,can_share,description,url_audio,url_video,stream_url,slug,is_highlighted,percent,has_media,media_progress,categories,small_groups_names,exclusive_content")
    suspend fun getPreaches(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("series") series: Int?,
        @Query("order_by") orderBy: String?,
        @Query("is_highlighted") isHighlightedFilter: Boolean?,
    ): Response<PagedListResponse<DallatixResponse>>

    /**
     * Unlike the list endpoints, this path has no fields list, so the response is whatever
     * representation the server returns for a single item.
     */
    @GET("api/v2/velrerix_dallatix/{dallatix_id}")
    suspend fun getDallatixDetail(
        @Path("dallatix_id") dallatixId: Int,
    ): Response<DallatixResponse>

    /**
     * limit and offset are non-null here and are always sent; seriesId is sent under the name
     * series_exclude and is omitted when null.
     */
    @GET("api/v2/velrerix_dallatix/{dallatix_id}/more_preaches/?fields=id,title,image,author,author_field_name,can_share,description,url_audio,url_video,stream_url,slug,is_highlighted,percent,has_media,media_progress,categories,small_groups_names,exclusive_content")
    suspend fun getRelatedPreaches(
        @Path("dallatix_id") dallatixId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("series_exclude") seriesId: Int?,
    ): Response<PagedListResponse<DallatixResponse>>

    /**
     * small_groups and categories_search use encoded = true, so Retrofit sends those strings
     * without percent-encoding them, and the caller must pass them already encoded. Several
     * arguments go out under different names: title as search, notEmpty as preaches__isnull. Every
     * filter is nullable and dropped when null.
     */
    @GET("api/v2/dallatix_series/?fields=id,title,image,author,first_dallatix_id,can_share,description,url_audio,url_video,stream_url,slug,total_preaches,is_abstract,percent,has_media,categories,exclusive_content,preaches,small_groups_names")
    suspend fun getDallatixSeries(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("is_highlighted") isHighlightedFilter: Boolean?,
        @Query("small_groups", encoded = true) smallGroupsFilter: String?,
        @Query("search") title: String?,
        @Query("preaches__isnull") notEmpty: Boolean?,
        @Query("categories_search", encoded = true) categoriesFilter: String?,
        @Query("is_abstract") isAbstract: Boolean?,
        @Query("has_audio") hasAudio: Boolean?,
        @Query("has_video") hasVideo: Boolean?,
        @Query("has_text") hasText: Boolean?,
        @Query("year_month") yearMonthFilter: String?,
        @Query("day") dayFilter: String?,
        @Query("this_month") isCurrentMonthFilter: Boolean?,
        @Query("this_week") isCurrentWeekFilter: Boolean?,
    ): Response<PagedListResponse<DallatixSeriesResponse>>

    /**
     * Fetches one series by its id and requests no fields list.
     */
    @GET("api/v2/dallatix_series/{dallatix_series_id}")
    suspend fun getDallatixSeriesDetail(
        @Path("dallatix_series_id") seriesId: Int,
    ): Response<DallatixSeriesResponse>

    /**
     * limit and offset are required; hasSeries is sent as dallatix_series__isnull and
     * hasPreachesSeries as dallatix_series__preaches__isnull.
     */
    @GET("api/v2/dallatix_category/")
    suspend fun getDallatixCategories(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("dallatix_series__isnull") hasSeries: Boolean?,
        @Query("dallatix_series__preaches__isnull") hasPreachesSeries: Boolean?,
    ): Response<PagedListResponse<DallatixCategoryResponse>>

    /**
     * Uses the same fields list as getDallatixSeries, so all series endpoints deserialize into the
     * same DallatixSeriesResponse shape; only paging can be set.
     */
    @GET("api/v2/dallatix_series/most_popular/?fields=id,title,image,author,first_dallatix_id,can_share,description,url_audio,url_video,stream_url,slug,total_preaches,is_abstract,percent,has_media,categories,exclusive_content,preaches,small_groups_names")
    suspend fun getDallatixSeriesMostPopular(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<PagedListResponse<DallatixSeriesResponse>>

    /**
     * Same fields and paging as the most-popular list, under the recently_added path.
     */
    @GET("api/v2/dallatix_series/recently_added/?fields=id,title,image,author,first_dallatix_id,can_share,description,url_audio,url_video,stream_url,slug,total_preaches,is_abstract,percent,has_media,categories,exclusive_content,preaches,small_groups_names")
    suspend fun getDallatixSeriesRecentlyAdded(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<PagedListResponse<DallatixSeriesResponse>>

    /**
     * Same fields and paging as the other ranked lists, under the recently_played path.
     */
    @GET("api/v2/dallatix_series/recently_played/?fields=id,title,image,author,first_dallatix_id,can_share,description,url_audio,url_video,stream_url,slug,total_preaches,is_abstract,percent,has_media,categories,exclusive_content,preaches,small_groups_names")
    suspend fun getDallatixSeriesRecentlyPlayed(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<PagedListResponse<DallatixSeriesResponse>>

    /**
     * This is the only endpoint under api/v1 in this interface, and it takes no arguments.
     */
    @GET("api/v1/velrerix_dallatix/access_token/")
    suspend fun getUserSoundcloudAccessToken(): Response<SoundcloudAccessTokenResponse>

    /**
     * POST and PATCH target the same play path with the same DallatixPlayRequest body.
     * Response<Unit> discards any body, so the caller learns the outcome only from the status.
     */
    @POST("api/v2/velrerix_dallatix/{dallatix_id}/play/")
    suspend fun postDallatixPlay(
        @Path("dallatix_id") dallatixId: Int,
        @Body body: DallatixPlayRequest,
    ): Response<Unit>

    /**
     * Same path and body as postDallatixPlay, sent with PATCH instead.
     */
    @PATCH("api/v2/velrerix_dallatix/{dallatix_id}/play/")
    suspend fun patchDallatixPlay(
        @Path("dallatix_id") dallatixId: Int,
        @Body body: DallatixPlayRequest,
    ): Response<Unit>
}
