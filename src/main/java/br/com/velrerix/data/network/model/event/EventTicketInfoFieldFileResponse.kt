package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The stored upload of a ticket field.
 */
data class EventTicketInfoFieldFileResponse(
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("file") val file: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("token") val token: String?,
)
