/*
 * Declares suspend calls for sermon data: a sermon or a series by id, paged lists of sermons,
 * related sermons, categories and series, two play reports, and a SoundCloud access token. Every
 * list call returns PagedListResponse. Paging continues while its meta reports a next link, and
 * the items come from its nullable objects list.
 */
package br.com.velrerix.data.data_sources.dallatix

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.dallatix.DallatixCategoryResponse
import br.com.velrerix.data.network.model.dallatix.DallatixPlayRequest
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.data.network.model.dallatix.DallatixSeriesResponse
import br.com.velrerix.data.network.model.user.SoundcloudAccessTokenResponse

/**
 * Suspend contract for sermon data; it declares calls only, so how nulls and failures are handled
 * depends on the implementation.
 */
interface DallatixRemoteDataSource {

    /**
     * The non-null return type means an implementation cannot return null for an unknown id; it
     * must throw or return a value.
     */
    suspend fun getDallatixDetail(id: Int): DallatixResponse

    /**
     * Same non-null contract as getDallatixDetail, keyed by a series id.
     */
    suspend fun getDallatixSeriesDetail(dallatixSeriesId: Int): DallatixSeriesResponse

    /**
     * Every filter is nullable, so a caller can leave any of them unset, paging included.
     */
    suspend fun getPreaches(
        page: Int?,
        pageSize: Int?,
        categoryId: Int?,
        search: String?,
        featured: Boolean?
    ): PagedListResponse<DallatixResponse>

    /**
     * Paging is required here; seriesId stays optional next to the required dallatixId.
     */
    suspend fun getRelatedPreaches(
        dallatixId: Int,
        page: Int,
        pageSize: Int,
        seriesId: Int?
    ): PagedListResponse<DallatixResponse>

    /**
     * Both play calls take the same id and request and return nothing, so a caller learns of a
     * failure only through what the implementation throws.
     */
    suspend fun patchDallatixPlay(
        id: Int,
        request: DallatixPlayRequest
    )

    suspend fun postDallatixPlay(
        id: Int,
        request: DallatixPlayRequest
    )

    /**
     * Unlike getDallatixSeries, paging is required here, while featured and active may be left
     * null.
     */
    suspend fun getDallatixCategories(
        page: Int,
        pageSize: Int,
        featured: Boolean?,
        active: Boolean?
    ): PagedListResponse<DallatixCategoryResponse>

    /**
     * Dates and ordering are plain strings, so their format is not checked at compile time.
     */
    suspend fun getDallatixSeries(
        page: Int?,
        pageSize: Int?,
        featured: Boolean?,
        search: String?,
        active: Boolean?,
        published: Boolean?,
        hidden: Boolean?,
        ordering: String?,
        recent: Boolean?,
        category: String?,
        withPreaches: Boolean?,
        withImages: Boolean?,
        withAuthors: Boolean?,
        withTags: Boolean?,
        fromDate: String?,
        toDate: String?,
        includeDeleted: Boolean?,
        includeHidden: Boolean?
    ): PagedListResponse<DallatixSeriesResponse>

    /**
     * Takes no arguments, so the implementation decides which user's token comes back.
     */
    suspend fun getUserSoundcloudAccessToken(): SoundcloudAccessTokenResponse
}
