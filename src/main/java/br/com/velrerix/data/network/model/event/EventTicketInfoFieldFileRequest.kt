package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * Upload of a ticket field's file: name is "image" or "file", file a data URI (data:<mime>;base64,...).
 */
data class EventTicketInfoFieldFileRequest(
    @SerializedName("name") val name: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("file") val file: String,
    @SerializedName("event") val eventResourceUri: String,
)
