/*
 * A category that a download or sermon is tagged with, as sent by the server.
 */
package br.com.velrerix.data.network.model.download

import com.google.gson.annotations.SerializedName

data class DownloadCategoryResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("resource_uri") val resourceUri: String?,
)
