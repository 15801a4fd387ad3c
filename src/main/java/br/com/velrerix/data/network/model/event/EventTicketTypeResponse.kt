package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A ticket type of an event; currency is filled in from the event. The sale window is start..end.
 */
data class EventTicketTypeResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("available") val available: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("resource_uri") val resourceUri: String?,
    @SerializedName("total_sold") val totalSold: Int?,
    @SerializedName("start") val startDate: String?,
    @SerializedName("end") val endDate: String?,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
    @SerializedName("currency") var currency: String? = null,
) : Serializable
