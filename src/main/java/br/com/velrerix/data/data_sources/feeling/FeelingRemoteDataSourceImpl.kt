/*
 * Sends feeling requests through FeelingService and unwraps each Retrofit Response. A successful
 * status returns the body, and any other status is thrown as an HttpException built from that
 * response. Patch and post differ only in which service call they make.
 */
package br.com.velrerix.data.data_sources.feeling

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.service.FeelingService
import retrofit2.HttpException

class FeelingRemoteDataSourceImpl(private val service: FeelingService) : FeelingRemoteDataSource {

    override suspend fun patchFeeling(request: FeelingRequest): FeelingResponse {
        // A request with a null id is sent with id 0.
        val response = service.patchFeeling(request.id ?: 0, request)

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            // HttpException keeps the response, so callers can read its status code and error
            // body.
            throw HttpException(response)
        }
    }

    override suspend fun postFeeling(request: FeelingRequest): FeelingResponse {
        val response = service.postFeeling(request)

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

}
