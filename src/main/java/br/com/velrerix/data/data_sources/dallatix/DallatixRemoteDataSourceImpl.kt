/*
 * Turns DallatixService's Retrofit responses into plain results for the data layer. Every method
 * passes its arguments straight through and returns the unwrapped body, so failures reach callers
 * as exceptions rather than as Response objects. getDallatixSeries is the only method that chooses
 * between endpoints: it tries three dedicated listing calls based on flags before it falls back to
 * the general filtered query. The play methods discard the unwrapped value and are called for
 * their side effect and for the failure they raise.
 */
package br.com.velrerix.data.data_sources.dallatix

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.dallatix.DallatixCategoryResponse
import br.com.velrerix.data.network.model.dallatix.DallatixPlayRequest
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.data.network.model.dallatix.DallatixSeriesResponse
import br.com.velrerix.data.network.model.user.SoundcloudAccessTokenResponse
import br.com.velrerix.data.network.service.DallatixService
import retrofit2.HttpException
import retrofit2.Response

/**
 * Each method forwards to DallatixService and unwraps the response through handle, so every call
 * either returns a body or throws.
 */
@Suppress("TooManyFunctions")
class DallatixRemoteDataSourceImpl(private val dallatixService: DallatixService) : DallatixRemoteDataSource {
    override suspend fun getDallatixCategories(
        page: Int,
        pageSize: Int,
        filterVelreRix: Boolean?,
        filterRecentlyPlayed: Boolean?
    ): PagedListResponse<DallatixCategoryResponse> {
        return dallatixService.getDallatixCategories(page, pageSize, filterVelreRix, filterRecentlyPlayed).handle()
    }

    override suspend fun getDallatixSeries(
        page: Int?,
        pageSize: Int?,
        filterRecentlyPlayed: Boolean?,
        search: String?,
        filterRecentlyPlayed2: Boolean?,
        filterRecentlyAdded: Boolean?,
        filterMostPopular: Boolean?,
        ordering: String?,
        filterTestimony: Boolean?,
        song: String?,
        filterUnavailable: Boolean?,
        filterUnannounced: Boolean?,
        filterPlaylist: Boolean?,
        filterDownloads: Boolean?,
        preacherRandomIds: String?,
        categoryRandomIds: String?,
        filterVelreRix: Boolean?,
        showHasSeries: Boolean?
    ): PagedListResponse<DallatixSeriesResponse> {
        // The three flags are tested in order and the first one equal to true wins, so if
        // filterRecentlyAdded and filterMostPopular are both true, the recently-added endpoint is
        // used. The dedicated calls receive only page and pageSize and drop search, ordering and
        // every other filter. Null and false both fall through to the general query, which takes
        // filterRecentlyPlayed as an ordinary filter, while filterRecentlyPlayed2 only selects an
        // endpoint.
        val response = when {
            filterRecentlyPlayed2 == true -> dallatixService.getDallatixSeriesRecentlyPlayed(page, pageSize)
            filterRecentlyAdded == true -> dallatixService.getDallatixSeriesRecentlyAdded(page, pageSize)
            filterMostPopular == true -> dallatixService.getDallatixSeriesMostPopular(page, pageSize)
            else -> dallatixService.getDallatixSeries(
                page,
                pageSize,
                filterRecentlyPlayed,
                search,
                ordering,
                filterTestimony,
                song,
                filterUnavailable,
                filterUnannounced,
                filterPlaylist,
                filterDownloads,
                preacherRandomIds,
                categoryRandomIds,
                filterVelreRix,
                showHasSeries
            )
        }.handle()

        return response
    }

    override suspend fun getDallatixSeriesDetail(dallatixSeriesId: Int): DallatixSeriesResponse {
        return dallatixService.getDallatixSeriesDetail(dallatixSeriesId).handle()
    }

    override suspend fun getPreaches(
        page: Int?,
        pageSize: Int?,
        seriesId: Int?,
        filters: String?,
        testimoniesOnly: Boolean?
    ): PagedListResponse<DallatixResponse> {
        return dallatixService.getPreaches(page, pageSize, seriesId, filters, testimoniesOnly).handle()
    }

    override suspend fun getRelatedPreaches(
        dallatixId: Int,
        page: Int,
        pageSize: Int,
        related: Int?
    ): PagedListResponse<DallatixResponse> {
        return dallatixService.getRelatedPreaches(dallatixId, page, pageSize, related).handle()
    }

    override suspend fun getDallatixDetail(dallatixId: Int): DallatixResponse {
        return dallatixService.getDallatixDetail(dallatixId).handle()
    }

    override suspend fun getUserSoundcloudAccessToken(): SoundcloudAccessTokenResponse {
        return dallatixService.getUserSoundcloudAccessToken().handle()
    }

    override suspend fun patchDallatixPlay(dallatixId: Int, body: DallatixPlayRequest) {
        // The value returned by handle is ignored, and handle is called here only for the
        // exception it raises on a failed status.
        dallatixService.patchDallatixPlay(dallatixId, body).handle()
    }

    /**
     * Same as patchDallatixPlay: the result is unused, but a failed status or missing body still
     * throws.
     */
    override suspend fun postDallatixPlay(dallatixId: Int, body: DallatixPlayRequest) {
        dallatixService.postDallatixPlay(dallatixId, body).handle()
    }
}

// Throws for unsuccessful responses, otherwise returns the non-null body.
private inline fun <T> Response<T>.handle(): T {
    // HttpException wraps the whole Response, so callers that catch it can read the status code
    // and error body. The body is not read on this path.
    if (!isSuccessful) {
        throw HttpException(this)
    }
    // A successful response with no body makes the !! operator throw NullPointerException instead
    // of returning null, so the result is never null.
    return body()!!
}
