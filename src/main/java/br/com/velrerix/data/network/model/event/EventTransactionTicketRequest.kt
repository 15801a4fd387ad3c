package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * One ticket of a purchase: its ticket type and answers.
 */
data class EventTransactionTicketRequest(
    @SerializedName("ticket_type") val ticketId: Int,
    @SerializedName("additional_infos") val additionalInfoList: List<EventTransactionTicketAdditionalInfoRequest>,
)
