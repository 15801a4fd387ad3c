/*
 * Converts a network ticket info field response into the domain EventTicketInfoField. Scalar
 * fields are copied directly, and the nested question is handed to an injected nullable mapper.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldQuestionResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldResponse
import event.model.EventTicketInfoField
import event.model.EventTicketInfoFieldQuestion

class EventTicketInfoFieldMapper(
    private val eventTicketInfoFieldQuestionResponseToEntityMapper: NullableMapper<EventTicketInfoFieldQuestionResponse, EventTicketInfoFieldQuestion>
) : Mapper<EventTicketInfoFieldResponse, EventTicketInfoField> {

    /**
     * Three fields are renamed as they are copied: choice becomes choices, isActive becomes active
     * and isRequired becomes required. The question goes to the NullableMapper whatever its value,
     * so that mapper alone decides the result for a missing question.
     */
    override fun map(input: EventTicketInfoFieldResponse): EventTicketInfoField = EventTicketInfoField(
        id = input.id,
        resourceUri = input.resourceUri,
        eventUri = input.eventUri,
        name = input.name,
        choices = input.choice,
        active = input.isActive,
        required = input.isRequired,
        question = eventTicketInfoFieldQuestionResponseToEntityMapper.map(input.question),
        orderId = input.orderId
    )
}
