package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The address of a ticket's event.
 */
data class EventTicketEventLocationResponse(
    @SerializedName("address") val address: String?,
    @SerializedName("address_complement") val addressComplement: String?,
    @SerializedName("address_number") val addressNumber: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("neighborhood") val neighborhood: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip_code") val zipCode: String?,
)
