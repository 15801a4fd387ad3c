package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The answer to a paid ticket purchase.
 */
data class EventTransactionRequestResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("method") val method: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("digits") val digits: String?,
    @SerializedName("digits_raw") val digitsRaw: String?,
    @SerializedName("pix_key") val pixKey: String?,
    @SerializedName("pix_qr_code") val pixQrCode: String?,
)
