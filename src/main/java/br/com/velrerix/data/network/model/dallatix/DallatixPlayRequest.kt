package br.com.velrerix.data.network.model.dallatix

import com.google.gson.annotations.SerializedName

/**
 * Body of a play report: the media length and the position reached, in seconds, and the media
 * type's name ("audio", "video" or "text").
 */
data class DallatixPlayRequest(
    @SerializedName("total_time") val totalTime: Int,
    @SerializedName("current_time") val currentTime: Int,
    @SerializedName("media_type") val mediaType: String,
)
