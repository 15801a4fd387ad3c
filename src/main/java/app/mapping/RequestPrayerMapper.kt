/*
 * Copies the user, description, request type and WhatsApp flag of a RequestPrayer one to one into
 * a RequestPrayerRequest, changing no values.
 */
package app.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import prayer.request.RequestPrayer

class RequestPrayerMapper : Mapper<RequestPrayer, RequestPrayerRequest> {
    override fun map(input: RequestPrayer): RequestPrayerRequest = RequestPrayerRequest(
        user = input.user, description = input.description, requestType = input.requestType, hasWhatsapp = input.hasWhatsapp
    )
}
