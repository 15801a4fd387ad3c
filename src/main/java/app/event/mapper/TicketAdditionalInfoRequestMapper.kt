/*
 * Converts one ticket additional info input into its request form. It renames id to infoFieldId,
 * info to text and upload to filesId, and copies image and choice unchanged.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTransactionTicketAdditionalInfoRequest
import event.model.EventTransactionTicketAdditionalInfoInput

class TicketAdditionalInfoRequestMapper :
    Mapper<EventTransactionTicketAdditionalInfoInput, EventTransactionTicketAdditionalInfoRequest> {

    override fun map(input: EventTransactionTicketAdditionalInfoInput): EventTransactionTicketAdditionalInfoRequest = EventTransactionTicketAdditionalInfoRequest(
        infoFieldId = input.id,
        text = input.info,
        image = input.image,
        filesId = input.upload,
        choice = input.choice
    )
}
