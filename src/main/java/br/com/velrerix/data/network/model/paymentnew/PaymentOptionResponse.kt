package br.com.velrerix.data.network.model.paymentnew

import com.google.gson.annotations.SerializedName

/** The payment options of an event ticket or donation as the server sends them. */
data class PaymentOptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("billet_checked") val billetChecked: Boolean,
    @SerializedName("boleto") val boleto: Boolean,
    @SerializedName("days_to_expire") val daysToExpire: Int,
    @SerializedName("credit_card") val creditCard: Boolean,
    @SerializedName("pix_available") val pixAvailable: Boolean?,
    @SerializedName("installments") val installments: Int,
    @SerializedName("in_cash") val inCash: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("show_pix_warning") val showPixWarning: Boolean?,
)
