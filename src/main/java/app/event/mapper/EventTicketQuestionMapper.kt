/*
 * Converts a ticket info field question response into the domain EventTicketInfoFieldQuestion.
 * Scalar fields are copied by name, while the list of multiple choices goes through the injected
 * list mapper, which is built to accept a nullable list.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldQuestionChoiceResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldQuestionResponse
import event.model.EventTicketInfoFieldQuestion
import event.model.EventTicketInfoFieldQuestionChoice

/**
 * The choice list mapper is injected so that question and choice mapping can be configured
 * independently of each other.
 */
class EventTicketQuestionMapper(
    eventTicketInfoFieldQuestionChoiceToEntityMapper: NullableListMapper<EventTicketInfoFieldQuestionChoiceResponse, EventTicketInfoFieldQuestionChoice>
) : Mapper<EventTicketInfoFieldQuestionResponse, EventTicketInfoFieldQuestion> {

    private val choiceMapper = eventTicketInfoFieldQuestionChoiceToEntityMapper

    /**
     * Only multipleChoices is transformed; every other field is copied unchanged.
     */
    override fun map(input: EventTicketInfoFieldQuestionResponse) =
        EventTicketInfoFieldQuestion(
            id = input.id,
            resourceUri = input.resourceUri,
            eventResourceUri = input.eventResourceUri,
            title = input.title,
            isActive = input.isActive,
            isReusable = input.isReusable,
            questionType = input.questionType,
            tertiaryGroup = input.tertiaryGroup,
            origin = input.origin,
            multipleChoices = choiceMapper.map(input.multipleChoices)
        )
}
