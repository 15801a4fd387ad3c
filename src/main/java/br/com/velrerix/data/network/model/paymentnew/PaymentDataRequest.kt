package br.com.velrerix.data.network.model.paymentnew

import com.google.gson.annotations.SerializedName

/**
 * The payment part of a donation or ticket purchase: [amount] in cents, the card's fields or the
 * [cpf] for billet and Pix, and the monthly recurrence with its day.
 */
data class PaymentDataRequest(
    @SerializedName("method") val method: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String,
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
    @SerializedName("cpf") val cpf: String? = null,
    @SerializedName("recurrency") val recurrency: Boolean = false,
    @SerializedName("recurrent_day") val recurrentDay: Int? = null,
)
