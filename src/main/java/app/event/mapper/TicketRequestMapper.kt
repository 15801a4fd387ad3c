/*
 * Converts one ticket purchase input into an EventTransactionTicketRequest, sending its additional
 * info entries through an injected list mapper.
 */
package app.event.mapper

import app.mapper2.ListMapper
import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTransactionTicketAdditionalInfoRequest
import br.com.velrerix.data.network.model.event.EventTransactionTicketRequest
import event.model.EventTransactionTicketAdditionalInfoInput
import event.model.EventTransactionTicketInput

class TicketRequestMapper(
    private val eventTicketTransactionTicketAdditionalInfoInputToRequestMapper: ListMapper<EventTransactionTicketAdditionalInfoInput, EventTransactionTicketAdditionalInfoRequest>
) :
    Mapper<EventTransactionTicketInput, EventTransactionTicketRequest> {

    /**
     * The ticket type id is sent under the name ticketId, and the whole additionalInfoInputs list
     * goes to the list mapper in one call rather than item by item here.
     */
    override fun map(input: EventTransactionTicketInput): EventTransactionTicketRequest =
        EventTransactionTicketRequest(
            ticketId = input.ticketTypeId,
            additionalInfoList = eventTicketTransactionTicketAdditionalInfoInputToRequestMapper.map(input.additionalInfoInputs)
        )
}
