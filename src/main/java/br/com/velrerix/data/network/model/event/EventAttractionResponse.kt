package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An attraction (speaker, artist) of an event.
 */
data class EventAttractionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("event") val eventUri: String,
) : Serializable
