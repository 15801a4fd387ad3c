/*
 * A donation type from the server with its payment options; its resourceUri is what
 * DonationRequest sends as requestId.
 */
package br.com.velrerix.data.network.model.donation

import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields may be missing from the JSON; id, name, paymentOptions and resourceUri are
 * expected.
 */
data class DonationTypeResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("highlighted") val highlighted: Boolean?,
    @SerializedName("is_recurrence_enabled") val isRecurrenceEnabled: Boolean?,
    @SerializedName("payment_options") val paymentOptions: PaymentOptionsResponse,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("currency") val currency: String?,
)
