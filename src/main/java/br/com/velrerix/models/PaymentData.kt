package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * The payment part of an advertise plan purchase: [method] "billet" with the payer's CPF (null
 * when the session user already has one), or "credit" with the card's data and the installments.
 */
class PaymentData private constructor(
    @SerializedName("method") val method: String,
    @SerializedName("cpf") val cpf: String?,
    @SerializedName("card_holder") val cardHolder: String?,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("security_code") val securityCode: String?,
    @SerializedName("expiration_year") val expirationYear: Int?,
    @SerializedName("expiration_month") val expirationMonth: Int?,
    @SerializedName("installments") val installments: Int?,
) {
    /** A billet payment. */
    constructor(method: String, cpf: String?) : this(method, cpf, null, null, null, null, null, null)

    /** A card payment. */
    constructor(
        method: String, cardHolder: String, cardNumber: String, securityCode: String,
        expirationYear: Int, expirationMonth: Int, installments: Int,
    ) : this(method, null, cardHolder, cardNumber, securityCode, expirationYear, expirationMonth, installments)
}
