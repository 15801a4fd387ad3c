package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The transaction a ticket was bought in.
 */
data class EventTicketTransactionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("method") val method: String,
    @SerializedName("status") val status: String,
    @SerializedName("digits") val digits: String?,
)
