package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest

/**
 * A ticket purchase: the event, one entry per ticket with its answers, and the payment (null when free).
 */
data class EventTransactionRequest(
    @SerializedName("event") val eventUri: String,
    @SerializedName("tickets") val ticketList: List<EventTransactionTicketRequest>,
    @SerializedName("payment") val payment: PaymentDataRequest?,
)
