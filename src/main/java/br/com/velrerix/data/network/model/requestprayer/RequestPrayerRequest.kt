package br.com.velrerix.data.network.model.requestprayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The prayer request body; the "public" flag of the form travels under has_whatsapp.
 */
data class RequestPrayerRequest(
    @SerializedName("user") val user: String,
    @SerializedName("description") val description: String,
    @SerializedName("request_type") val requestType: String,
    @SerializedName("has_whatsapp") val hasWhatsapp: Boolean?,
) : Serializable
