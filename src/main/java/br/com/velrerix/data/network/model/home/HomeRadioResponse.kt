package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A radio on the home: its stream url and the title and image shown in the player.
 */
data class HomeRadioResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url") val url: String?,
) : Serializable
