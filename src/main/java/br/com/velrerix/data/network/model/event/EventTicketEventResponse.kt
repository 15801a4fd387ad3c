package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * The event as a ticket or transaction carries it; dates are yyyy-MM-ddTHH:mm:ss with no zone.
 */
data class EventTicketEventResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("name") val name: String,
    @SerializedName("start") val startDate: String,
    @SerializedName("end") val endDate: String,
    @SerializedName("location") val location: EventTicketEventLocationResponse?,
)
