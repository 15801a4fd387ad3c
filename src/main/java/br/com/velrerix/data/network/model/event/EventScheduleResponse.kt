package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of an event's programme: eventDate is the day (yyyy-MM-ddTHH:mm:ss, no zone), start and end the times (HH:mm[:ss]).
 */
data class EventScheduleResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("event_date") val eventDate: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("event") val eventUri: String?,
) : Serializable
