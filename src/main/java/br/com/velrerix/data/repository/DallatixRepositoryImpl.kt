/*
 * Fetches dallatix, preaches, series and categories from a remote source, maps each response to a
 * domain entity through the injected mappers, and returns them as cold flows that emit at most one
 * value per collection. Remote calls run inside unsafeApiCall, and most flows are moved onto the
 * injected dispatcher with flowOn. reportDallatix instead returns a Result through safeApiCall.
 * The filter selection is read and written through a local filter state. A token store keeps a
 * Soundcloud access token with the time it was saved, and observeQuery uses that time to choose
 * between fetching a new token and reusing the stored one.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.dallatix.DallatixFilterState
import br.com.velrerix.data.data_sources.dallatix.DallatixRemoteDataSource
import br.com.velrerix.data.data_sources.user.SoundcloudTokenStore
import br.com.velrerix.data.network.model.dallatix.DallatixCategoryResponse
import br.com.velrerix.data.network.model.dallatix.DallatixPlayRequest
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.data.network.model.dallatix.DallatixSeriesResponse
import br.com.velrerix.data.network.model.user.SoundcloudAccessTokenResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import analytics.DateFormatter
import app.dallatix.Dallatix
import app.dallatix.DallatixPlay
import app.dallatix.DallatixSeries
import filter.FilterItem
import paging.PagedListResponseMapper
import app.mapper2.Mapper
import app.paging.PagedList
import repository.PreachRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Calendar
import java.util.Date

class DallatixRepositoryImpl(
    private val dallatixLocalDataSource: DallatixFilterState,
    private val dallatixRemoteDataSource: DallatixRemoteDataSource,
    private val userLocalDataSource: SoundcloudTokenStore,
    private val dallatixSeriesResponseToEntityMapper: Mapper<DallatixSeriesResponse, DallatixSeries>,
    private val dallatixResponseToEntityMapper: Mapper<DallatixResponse, Dallatix>,
    private val dallatixSeriesResponseToEntityPagedListMapper: PagedListResponseMapper<DallatixSeriesResponse, DallatixSeries>,
    private val dallatixResponseToEntityPagedListMapper: PagedListResponseMapper<DallatixResponse, Dallatix>,
    private val dallatixPlayToRequestMapper: Mapper<DallatixPlay, DallatixPlayRequest>,
    private val dallatixCategoryResponseToEntityPagedListMapper: PagedListResponseMapper<DallatixCategoryResponse, DallatixCategory>,
    private val dispatcher: CoroutineDispatcher,
) : PreachRepository {
    /**
     * Reads from the local filter state and makes no network call; setCategories writes to the
     * same state, so the last list set there is what this returns.
     */
    override fun getCategories(): List<FilterItem<Any>> {
        return dallatixLocalDataSource.getFilters()
    }

    /**
     * Emits at most one mapped dallatix; errors are handled by unsafeApiCall instead of a Result
     * wrapper.
     */
    override fun observeDallatix(dallatixId: Int): Flow<Dallatix> = flow {
        unsafeApiCall {
            val dallatix = dallatixRemoteDataSource.getDallatixDetail(dallatixId)
            emit(dallatixResponseToEntityMapper.map(dallatix))
        }
    }.flowOn(dispatcher)

    /**
     * Every argument is forwarded unchanged to the remote source, so null values are passed
     * through as null. Because the flow is cold, each collection repeats the request.
     */
    override fun observePreaches(
        limit: Int?,
        offset: Int?,
        dallatixSeriesId: Int?,
        orderBy: String?,
        isHighlighted: Boolean?,
    ): Flow<PagedList<Dallatix>> = flow {
        unsafeApiCall {
            val preaches =
                dallatixRemoteDataSource.getPreaches(limit, offset, dallatixSeriesId, orderBy, isHighlighted)
            val mapped = dallatixResponseToEntityPagedListMapper.map(preaches)
            emit(mapped)
        }
    }.flowOn(dispatcher)

    override fun observeFilteredPreaches(
        limit: Int?,
        offset: Int?,
        isHighlighted: Boolean?,
        smallGroups: List<Int>?,
        recentPlayed: Boolean?,
        recentAdded: Boolean?,
        mostPopular: Boolean?,
        search: String?,
        preachesIsNull: Boolean?,
        categories: List<Int>?,
        isAbstract: Boolean?,
        hasAudio: Boolean?,
        hasVideo: Boolean?,
        hasText: Boolean?,
        yearMonth: Date?,
        day: Date?,
        thisMonth: Boolean?,
        thisWeek: Boolean?
    ): Flow<PagedList<DallatixSeries>> = flow {
        unsafeApiCall {
            // Ids are sent as a comma-separated list without brackets or spaces
            val smallGroupsList = smallGroups?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
            // Example: listOf(1, 2, 3) becomes "[1, 2, 3]", then "[1,2,3]", then "1,2,3". A null
            // list stays null through the safe calls, and an empty list becomes an empty string.
            val categoriesList = categories?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
            // Dates are turned into strings before the call: yearMonth uses the "yyyy-MM" pattern
            // and day uses "yyyy-MM-dd", while a null date is sent as null.
            val filteredPreaches =
                dallatixRemoteDataSource.getDallatixSeries(
                    limit,
                    offset,
                    isHighlighted,
                    smallGroupsList,
                    recentPlayed,
                    recentAdded,
                    mostPopular,
                    search,
                    preachesIsNull,
                    categoriesList,
                    isAbstract,
                    hasAudio,
                    hasVideo,
                    hasText,
                    if (yearMonth != null) DateFormatter.format(yearMonth, "yyyy-MM") else null,
                    if (day != null) DateFormatter.format(day, "yyyy-MM-dd") else null,
                    thisMonth,
                    thisWeek
                )
            val mapped = dallatixSeriesResponseToEntityPagedListMapper.map(filteredPreaches)
            emit(mapped)
        }
    }.flowOn(dispatcher)

    /**
     * The choice is made when this method is called, not when the returned flow is collected,
     * because the current time is read here.
     */
    override fun observeQuery(): Flow<String> {
        val currentDate = Date()
        val lastUpdatedAtInMilli = userLocalDataSource.getUpdateTime()
        val lastUpdatedAtDate = Date(lastUpdatedAtInMilli)

        // An update time of zero means no save time is stored, so a new token is fetched without
        // checking its age.
        if (lastUpdatedAtDate.time == 0L) {
            return fetchNewToken()
        }
        // The saved token is reused for one hour after it was stored
        val calendar = Calendar.getInstance()
        calendar.time = lastUpdatedAtDate
        calendar.add(Calendar.HOUR_OF_DAY, 1)

        // Example: a token saved at 10:00 gives a limit of 11:00. At 10:59 or exactly 11:00 the
        // stored token is returned, because after is strict. From 11:00:01 on, a new token is
        // fetched.
        return if (currentDate.after(calendar.time)) {
            fetchNewToken()
        } else {
            fetchSavedToken()
        }
    }

    /**
     * dallatixId selects the related preaches, and seriesExclude is passed through unchanged,
     * including null.
     */
    override fun observePreachesByPage(
        dallatixId: Int,
        limit: Int,
        offset: Int,
        seriesExclude: Int?,
    ): Flow<PagedList<Dallatix>> = flow {
        unsafeApiCall {
            val preaches =
                dallatixRemoteDataSource.getRelatedPreaches(
                    dallatixId,
                    limit,
                    offset,
                    seriesExclude
                )
            emit(dallatixResponseToEntityPagedListMapper.map(preaches))
        }
    }.flowOn(dispatcher)

    override fun observeDetail(dallatixSeriesId: Int): Flow<DallatixSeries> = flow {
        unsafeApiCall {
            val dallatixSeries = dallatixRemoteDataSource.getDallatixSeriesDetail(dallatixSeriesId = dallatixSeriesId)
            val mapped = dallatixSeriesResponseToEntityMapper.map(dallatixSeries)
            emit(mapped)
        }
    }.flowOn(dispatcher)

    /**
     * The play is mapped first and then posted. Result.Success(Unit) is reached only after
     * postDallatixPlay returns, and any failure is handled by safeApiCall.
     */
    override suspend fun reportDallatix(dallatixId: Int, dallatixPlay: DallatixPlay) = safeApiCall {
        val mappedPlay = dallatixPlayToRequestMapper.map(dallatixPlay)
        dallatixRemoteDataSource.postDallatixPlay(dallatixId, mappedPlay)
        return@safeApiCall Result.Success(Unit)
    }

    /**
     * Replaces the stored filter list that getCategories later returns.
     */
    override fun setCategories(filterList: List<FilterItem<Any>>) = dallatixLocalDataSource.setFilters(filterList)

    override fun observeDallatixCategories(
        limit: Int,
        offset: Int,
        dallatixSeriesIsNull: Boolean?,
        dallatixSeriesPreachesIsNull: Boolean?
    ): Flow<PagedList<DallatixCategory>> = flow {
        // This flow has no flowOn, so the remote call runs in the collector's context rather than
        // on the injected dispatcher.
        unsafeApiCall {
            val dallatixCategories = dallatixRemoteDataSource.getDallatixCategories(
                limit,
                offset,
                dallatixSeriesIsNull,
                dallatixSeriesPreachesIsNull
            )
            val mapped = dallatixCategoryResponseToEntityPagedListMapper.map(dallatixCategories)
            emit(mapped)
        }
    }

    /**
     * The other half of observeQuery: the returned flow requests a fresh token only when it is
     * collected.
     */
    fun fetchNewToken(): Flow<String> = flow {
        unsafeApiCall {
            val response: SoundcloudAccessTokenResponse =
                dallatixRemoteDataSource.getUserSoundcloudAccessToken()
            // The token is saved with the current epoch milliseconds before it is emitted, so a
            // later observeQuery call within the hour reuses it instead of fetching again.
            userLocalDataSource.saveToken(response.accessToken, Date().time)
            emit(response.accessToken)
        }
    }

    fun fetchSavedToken(): Flow<String> = flow {
        // Makes no network call and uses no unsafeApiCall wrapper; whatever the token store
        // returns is emitted once.
        val token = userLocalDataSource.getToken()
        emit(token)
    }

    /**
     * Sends the mapped play with patchDallatixPlay; reportDallatix sends it with postDallatixPlay
     * instead.
     */
    private fun patchDallatixPlay(dallatixId: Int, dallatixPlay: DallatixPlay): Flow<Unit> = flow {
        unsafeApiCall {
            val dallatixPlayMapped = dallatixPlayToRequestMapper.map(dallatixPlay)
            dallatixRemoteDataSource.patchDallatixPlay(dallatixId, dallatixPlayMapped)
            emit(Unit)
        }
    }
}
