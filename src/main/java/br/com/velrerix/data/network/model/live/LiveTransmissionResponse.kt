/*
 * Describes one transmission as read by Gson; start and end stay raw strings, and is_live_now
 * fills isLive, so the JSON key differs from the property name.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveTransmissionResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("start")
    val start: String?,

    @SerializedName("end")
    val end: String?,

    @SerializedName("is_live_now")
    val isLive: Boolean?,

    @SerializedName("url_live")
    val urlLive: String?,

    @SerializedName("small_groups_names")
    val smallGroupsNames: List<String>?,
) : Serializable
