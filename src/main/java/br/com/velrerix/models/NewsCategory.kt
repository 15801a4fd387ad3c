package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A news category offered as a filter.
 */
data class NewsCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
)
