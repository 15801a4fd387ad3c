package br.com.velrerix.data.network.model.donation

import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import com.google.gson.annotations.SerializedName

/** A donation to send: [requestId] is the donation type's resource URI. */
data class DonationRequest(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("payment_data") val paymentData: PaymentDataRequest,
)
