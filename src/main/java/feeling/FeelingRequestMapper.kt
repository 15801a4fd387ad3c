/*
 * Copies a Feeling into a FeelingRequest field by field: type is sent as feeling_group, and the
 * testimony and prayer request are rebuilt only when present.
 */
package feeling

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.TestimonyRequest
import br.com.velrerix.data.network.model.prayer_request.PrayerRequestRequest

/**
 * A feeling to the body sent to the server; absent testimony or prayer request stay null.
 */
class FeelingRequestMapper : Mapper<Feeling, FeelingRequest> {
    /**
     * The LinkItem's label, link and enabled fill the prayer request in that order; the reply
     * mapper reads description and type back into label and link.
     */
    override fun map(input: Feeling): FeelingRequest = FeelingRequest(
        id = input.id,
        feelingType = input.feelingType,
        feelingGroup = input.type,
        description = input.description,
        testimony = input.testimony?.let { TestimonyRequest(it.id, it.description, it.hasWhatsapp) },
        prayerRequest = input.linkItem?.let { PrayerRequestRequest(it.label, it.link, it.enabled) }
    )
}
