package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of an event's gallery.
 */
data class EventImageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("event") val eventUri: String?,
    @SerializedName("image") val image: String,
    @SerializedName("app_image") val appImage: String?,
    @SerializedName("main_color") val mainColor: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
) : Serializable
