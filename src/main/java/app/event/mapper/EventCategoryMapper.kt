/*
 * Converts an event category network response into the domain EventCategory. A missing title,
 * image or main color becomes an empty string, and a missing blacklist flag becomes false.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventCategoryResponse
import event.model.EventCategory

class EventCategoryMapper :
    Mapper<EventCategoryResponse, EventCategory> {
    override fun map(input: EventCategoryResponse): EventCategory =
        EventCategory(
            input.id,
            input.resourceUri,
            input.title ?: "",
            input.image ?: "",
            input.mainColor ?: "",
            input.onBlacklist ?: false
        )
}
