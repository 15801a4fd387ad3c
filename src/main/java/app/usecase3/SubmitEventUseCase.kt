/*
 * Submits an event transaction: bundles the event URI, the ticket inputs and optional payment data
 * into one input object and posts it through the event repository.
 */
package app.usecase3

import app.repository.EventRepository
import br.com.velrerix.common.model.Result
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import event.model.EventTransactionTicketInput
import payment2.PaymentRequest

class SubmitEventUseCase(private val repository: EventRepository) {

    suspend fun submitEvent(
        eventUri: String,
        ticketInputList: List<EventTransactionTicketInput>,
        paymentData: PaymentRequest?,
    ): Result<EventTransactionOutput> {
        // No validation happens here, so an empty ticket list or null payment data reaches the
        // repository as given.
        val eventTransactionInput = EventTransactionInput(
            eventUri,
            ticketInputList,
            paymentData,
        )

        // The submission goes through postEventTransaction, and its Result is returned unchanged.
        return repository.postEventTransaction(eventTransactionInput)
    }

}
