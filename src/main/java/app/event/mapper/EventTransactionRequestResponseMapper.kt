/*
 * Builds an EventTransactionOutput from the shorter response to a transaction request. It fills
 * the payment, digits and pix fields and always leaves price, event and tickets null.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTransactionRequestResponse
import event.model.EventTransactionOutput
import payment2.Payment

class EventTransactionRequestResponseMapper :
    Mapper<EventTransactionRequestResponse, EventTransactionOutput> {

    override fun map(input: EventTransactionRequestResponse): EventTransactionOutput =
        EventTransactionOutput(
            id = input.id ?: 0,
            payment = Payment(
                method = input.method,
                status = input.status
            ),
            digits = input.digits,
            digitsRaw = input.digitsRaw,
            price = null,
            pixKey = input.pixKey,
            pixQrCode = input.pixQrCode,
            event = null,
            tickets = null
        )
}
