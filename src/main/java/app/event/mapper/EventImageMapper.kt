/*
 * Converts an event image network response into the domain EventImage by copying each field
 * positionally, so the argument order must match the EventImage constructor.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventImageResponse
import event.model.EventImage

class EventImageMapper :
    Mapper<EventImageResponse, EventImage> {
    override fun map(input: EventImageResponse): EventImage =
        EventImage(
            input.id,
            input.resourceUri,
            input.eventUri,
            input.image,
            input.appImage,
            input.mainColor,
            input.thumbnail
        )
}
