/*
 * Progress for one media type, where both the type and the percent may be absent.
 */
package br.com.velrerix.data.network.model.dallatix

import com.google.gson.annotations.SerializedName

data class DallatixMediaProgressResponse(
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("percent") val percent: Double?,
)
