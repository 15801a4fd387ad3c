package br.com.velrerix.data.network.model.download

import com.google.gson.annotations.SerializedName

/**
 * A folder of the downloads area. [path] is the folder's place in the tree (the server's
 * materialized path), [total_items] how many downloads it holds.
 */
@Suppress("PropertyName")
data class DownloadFolderResponse(
    @SerializedName("created_at") val created_at: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("depth") val depth: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("app_image") val appImage: String?,
    @SerializedName("numchild") val numchild: Int?,
    @SerializedName("path") val path: String?,
    @SerializedName("resource_uri") val resource_uri: String?,
    @SerializedName("total_items") val total_items: Int?,
    @SerializedName("updated_at") val updated_at: String?,
)
