package br.com.velrerix.data.network.model.prayer_request

import com.google.gson.annotations.SerializedName

/**
 * Prayer request nested under a feeling request: its text, its kind and the form's flag.
 */
class PrayerRequestRequest(
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "enabled")
    val enabled: Boolean?,
)
