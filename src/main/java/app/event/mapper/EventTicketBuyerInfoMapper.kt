/*
 * Converts a ticket buyer's answer to one info field into the domain EventTicketBuyerInfo. The
 * injected choice mapper turns the selected option into a domain choice, and every other field is
 * copied across by position.
 */
package app.event.mapper

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTicketBuyerInfoResponse
import br.com.velrerix.data.network.model.event.EventTicketInfoFieldQuestionChoiceResponse
import event.model.EventTicketBuyerInfo
import event.model.EventTicketInfoFieldQuestionChoice

/**
 * The choice mapper is typed as nullable, which matches an answer that may have no selected
 * option.
 */
class EventTicketBuyerInfoMapper(eventTicketInfoFieldQuestionChoiceResponseMapper: NullableMapper<EventTicketInfoFieldQuestionChoiceResponse, EventTicketInfoFieldQuestionChoice>) :
    Mapper<EventTicketBuyerInfoResponse, EventTicketBuyerInfo> {

    private val choiceMapper = eventTicketInfoFieldQuestionChoiceResponseMapper

    /**
     * Arguments are positional, so their order must follow the EventTicketBuyerInfo constructor.
     */
    override fun map(input: EventTicketBuyerInfoResponse): EventTicketBuyerInfo =
        EventTicketBuyerInfo(
            input.id,
            input.fieldUri,
            input.fieldName,
            input.file,
            input.image,
            input.info,
            choiceMapper.map(input.option),
            input.resourceUri
        )
}
