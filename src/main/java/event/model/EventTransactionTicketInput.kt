/*
 * Picks one ticket type by id together with the answers given for its info fields.
 */
package event.model

public data class EventTransactionTicketInput(
    val ticketTypeId: Int,
    val additionalInfoInputs: List<EventTransactionTicketAdditionalInfoInput>
)
