package br.com.velrerix.data.network.model.download

import com.google.gson.annotations.SerializedName

/**
 * A download as the server sends it, inside a sermon or in the downloads lists.
 */
data class DownloadResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("exclusive_content") val isExclusiveContent: Boolean?,
    @SerializedName("categories") val categories: List<DownloadCategoryResponse>?,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
)
