package br.com.velrerix.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reading plan of the list: its name, cover image, how much of it the user has read (0-100)
 * and whether it is exclusive content.
 */
data class ReadingPlan(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("img_uri") val imgUri: String?,
    @SerializedName("percent_read") val percentRead: Int,
    @SerializedName("exclusive_content") val exclusiveContent: Boolean?,
) : Serializable
