/*
 * Sends a prayer request to the backend. subscribe wraps postRequestPrayer in safeApiCall, which
 * maps the domain RequestPrayer to its network request, posts it through GeneralService and
 * reduces the response to a Boolean result.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import app.mapper2.Mapper
import app.repository.SubscriptionRepository
import prayer.request.RequestPrayer

class RequestPrayerRepositoryImpl(
    private val service: GeneralService,
    private val requestPrayerMapper: Mapper<RequestPrayer, RequestPrayerRequest>
) : SubscriptionRepository {

    override suspend fun subscribe(requestPrayer: RequestPrayer): Result<Boolean> = safeApiCall {
        postRequestPrayer(requestPrayer)
    }

    private suspend fun postRequestPrayer(requestPrayer: RequestPrayer): Result<Boolean> {
        val requestPrayerRequest = requestPrayerMapper.map(requestPrayer)

        val response = service.sendRequestPrayer(requestPrayerRequest)

        // Only success or failure is reported and the response body is never read, so every
        // unsuccessful response becomes the GENERIC error type.
        return if (response.isSuccessful) {
            Result.Success(true)
        } else {
            Result.Error(Result.Error.Type.GENERIC)
        }
    }
}
