/*
 * Loads the live home data and pages of live transmissions from GeneralService and maps each
 * response body into domain models. Both methods run inside safeApiCall. A failed status or a null
 * body makes them throw an HttpException built from the response instead of returning an Error
 * directly.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import live.model.LiveHome
import live.model.LiveTransmission
import app.mapper2.Mapper
import paging.PagedListMapper
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import app.repository.LiveHomeRepository
import retrofit2.HttpException

class LiveRepositoryImpl(
    private val generalService: GeneralService,
    private val mapperLiveHome: Mapper<LiveHomeResponse, LiveHome>,
    private val mapperPagedTransmissions: PagedListMapper<LiveTransmissionResponse, LiveTransmission>,
) : LiveHomeRepository {
    override suspend fun getLives(pageMeta: PageMeta?): Result<PagedList<LiveTransmission>> {
        // With no page metadata the request starts at offset 0. Otherwise it continues from the
        // endOffset of the given metadata.
        val offset = pageMeta?.endOffset ?: 0L

        return safeApiCall {
            val response = generalService.getTransmissions(offset)
            if (response.isSuccessful && response.body() != null) {
                // The paged mapper turns the whole response body into a PagedList of
                // transmissions.
                Result.Success(mapperPagedTransmissions.map(response.body()!!))
            } else {
                throw HttpException(response)
            }
        }
    }

    override suspend fun getLiveHome(): Result<LiveHome> = safeApiCall {
        val response = generalService.getLiveHome()
        // The success rule is the same as in getLives: a successful status and a non-null body are
        // both needed before mapping.
        if (response.isSuccessful && response.body() != null) {
            Result.Success(mapperLiveHome.map(response.body()!!))
        } else {
            throw HttpException(response)
        }
    }
}
