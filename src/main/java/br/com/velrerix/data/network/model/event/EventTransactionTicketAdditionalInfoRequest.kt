package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * One answer of a ticket: text, an image, an uploaded file or a chosen option.
 */
data class EventTransactionTicketAdditionalInfoRequest(
    @SerializedName("info_field") val infoFieldId: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("files") val filesId: String?,
    @SerializedName("choice") val choice: Int?,
)
