/*
 * Converts an attraction network response into the domain EventAttraction by copying each field
 * across in constructor order, with no defaults or conversions applied.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventAttractionResponse
import event.model.EventAttraction

class EventAttractionMapper :
    Mapper<EventAttractionResponse, EventAttraction> {
    override fun map(input: EventAttractionResponse): EventAttraction =
        EventAttraction(
            input.id,
            input.resourceUri,
            input.name,
            input.title,
            input.description,
            input.photo,
            input.url,
            input.eventUri
        )
}
