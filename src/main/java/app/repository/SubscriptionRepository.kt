/*
 * Submits a RequestPrayer and wraps the Boolean answer in Result.
 */
package app.repository

import br.com.velrerix.common.model.Result
import prayer.request.RequestPrayer

interface SubscriptionRepository {
    suspend fun subscribe(requestPrayer: RequestPrayer): Result<Boolean>
}
