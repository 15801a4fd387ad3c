package br.com.velrerix.data.network.model.donation

import com.google.gson.annotations.SerializedName

/** The donation made: the billet digits or the Pix key and QR code text, by [method]. */
data class DonationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("method") val method: String?,
    @SerializedName("digits") val digits: String?,
    @SerializedName("digits_raw") val digitsRaw: String?,
    @SerializedName("pix_key") val pixKey: String?,
    @SerializedName("pix_qr_code") val pixQrCode: String?,
)
