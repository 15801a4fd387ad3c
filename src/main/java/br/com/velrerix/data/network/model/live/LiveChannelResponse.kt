/*
 * Holds one live channel as Gson maps it from JSON, each property bound to its SerializedName key,
 * so the key player_url fills url.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id and resourceUri are non-null; ongoingTransmission is itself Serializable, so a whole
 * channel can be serialized.
 */
data class LiveChannelResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("channel_type")
    val channelType: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("is_live")
    val isLive: Boolean?,

    @SerializedName("stream_url")
    val streamUrl: String?,

    @SerializedName("player_url")
    val url: String?,

    @SerializedName("resource_uri")
    val resourceUri: String,

    @SerializedName("ongoing_transmission")
    val ongoingTransmission: LiveTransmissionResponse?,

    @SerializedName("can_share")
    val canShare: Boolean?,

    @SerializedName("small_groups_names")
    val smallGroupsNames: List<String>?,
) : Serializable
