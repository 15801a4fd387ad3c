package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The owner of a ticket.
 */
data class EventTicketUserResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("resource_uri") val resourceUri: String?,
)
