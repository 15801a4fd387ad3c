package br.com.velrerix.data.network.model.payment

import com.google.gson.annotations.SerializedName

/** The payment methods of a donation type as the server sends them; absent fields mean off. */
data class PaymentOptionsResponse(
    @SerializedName("billet") val billet: Boolean?,
    @SerializedName("credit_card") val creditCard: Boolean?,
    @SerializedName("pix_available") val pixAvailable: Boolean?,
    @SerializedName("installments") val installments: Int?,
    @SerializedName("show_pix_warning") val showPixWarning: Boolean?,
)
