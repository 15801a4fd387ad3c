package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * A ticket purchase with its event and tickets.
 */
data class EventTransactionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("method") val method: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("digits") val digits: String?,
    @SerializedName("digits_raw") val digitsRaw: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("pix_qr_code") val pixQrCode: String?,
    @SerializedName("pix_key") val pixKey: String?,
    @SerializedName("event") val event: EventTicketEventResponse?,
    @SerializedName("tickets") val tickets: List<EventTicketResponse>?,
)
