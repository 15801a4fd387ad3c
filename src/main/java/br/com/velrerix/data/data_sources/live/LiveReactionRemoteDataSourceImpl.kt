/*
 * Reads and posts the reactions of one live through GeneralService. Both calls address the live by
 * its id and unwrap the Retrofit Response the same way. A successful status yields the body, and
 * otherwise the response is thrown inside an HttpException.
 */
package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.service.GeneralService
import retrofit2.HttpException

class LiveReactionRemoteDataSourceImpl(private val service: GeneralService) :
    LiveReactionRemoteDataSource {

    override suspend fun getLiveReactions(id: Long): LiveReactionSummaryPageResponse {
        val response = service.getLiveReactions(id)

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            // The thrown HttpException carries the status code and the raw response for callers
            // that want to inspect the failure.
            throw HttpException(response)
        }
    }

    override suspend fun postLiveReactions(
        id: Long,
        request: LiveReactionPageRequest
    ): LiveReactionSummaryPageResponse {
        // The id and request go to the service unchanged. A successful post returns the same
        // summary page type as a read.
        val response = service.postLiveReactions(id, request)

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

}
