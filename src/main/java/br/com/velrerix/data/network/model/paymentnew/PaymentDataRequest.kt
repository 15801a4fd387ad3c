package br.com.velrerix.data.network.model.paymentnew

import com.google.gson.annotations.SerializedName

/**
 * The payment part of a purchase or donation; amount in cents.
 */
data class PaymentDataRequest(
    @SerializedName("method") val method: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("card_brand") val cardBrand: String?,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("card_holder") val cardHolder: String?,
    @SerializedName("card_token") val cardToken: String?,
    @SerializedName("expiration_month") val expirationMonth: Int?,
    @SerializedName("expiration_year") val expirationYear: Int?,
    @SerializedName("cash_discount") val cashDiscount: Int?,
    @SerializedName("save_card") val saveCard: Boolean?,
    @SerializedName("installments") val installments: Int?,
    @SerializedName("token") val token: String?,
    @SerializedName("currency") val currency: String,
)
