package br.com.velrerix.data.network.model.event

import com.google.gson.annotations.SerializedName

/**
 * A category events are filtered by.
 */
data class EventCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("main_color") val mainColor: String?,
    @SerializedName("on_blacklist") val onBlacklist: Boolean?,
)
