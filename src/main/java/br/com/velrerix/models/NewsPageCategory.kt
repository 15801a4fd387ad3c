package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A category a news page is filed under.
 */
data class NewsPageCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
)
