/*
 * Builds the outgoing EventTransactionRequest from a domain EventTransactionInput, the reverse
 * direction from the response mappers. The event URI is copied, the ticket inputs go through an
 * injected list mapper and the payment data through a nullable mapper.
 */
package app.event.mapper

import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionTicketRequest
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import event.model.EventTransactionInput
import event.model.EventTransactionTicketInput
import payment2.PaymentRequest

class EventTransactionRequestMapper(
    private val eventTransactionTicketInputToRequestMapper: ListMapper<EventTransactionTicketInput, EventTransactionTicketRequest>,
    private val paymentDataToDataRequestMapper: NullableMapper<PaymentRequest, PaymentDataRequest>
) : Mapper<EventTransactionInput, EventTransactionRequest> {

    /**
     * ticketInputList is handed to a plain ListMapper, while paymentData goes to a NullableMapper,
     * so only the payment side is typed to accept a nullable value.
     */
    override fun map(input: EventTransactionInput): EventTransactionRequest =
        EventTransactionRequest(
            eventUri = input.eventUri,
            ticketList = eventTransactionTicketInputToRequestMapper.map(input.ticketInputList),
            payment = paymentDataToDataRequestMapper.map(input.paymentData)
        )
}
