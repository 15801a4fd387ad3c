/*
 * Posts share content through the service and turns its Retrofit response into either the parsed
 * body or a thrown HttpException.
 */
package br.com.velrerix.data.data_sources.share

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import br.com.velrerix.data.network.service.ShareService
import retrofit2.HttpException

class ShareRemoteDataSourceImpl(
    private val service: ShareService
) : ShareDataSource {
    override suspend fun postShare(request: ShareContentRequest): ShareContentResponse {
        val response = service.postShare(request)

        if (response.isSuccessful) {
            // A 2xx reply with a null body throws NullPointerException here instead of returning.
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }
}
