/*
 * Converts a question choice response into the domain EventTicketInfoFieldQuestionChoice. Named
 * arguments copy the id, name, "other" flag and both URIs without changing them.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldQuestionChoiceResponse
import event.model.EventTicketInfoFieldQuestionChoice

class EventTicketChoiceMapper :
    Mapper<EventTicketInfoFieldQuestionChoiceResponse, EventTicketInfoFieldQuestionChoice> {
    override fun map(input: EventTicketInfoFieldQuestionChoiceResponse) =
        EventTicketInfoFieldQuestionChoice(
            id = input.id,
            name = input.name,
            isOther = input.isOther,
            resourceUri = input.resourceUri,
            questionUri = input.questionUri
        )
}
