package br.com.velrerix.data.network.model.prayer_request

import com.google.gson.annotations.SerializedName

/**
 * Prayer request read from a feeling response; same JSON keys as PrayerRequestRequest.
 */
class PrayerRequestResponse(
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "enabled")
    val enabled: Boolean?,
)
