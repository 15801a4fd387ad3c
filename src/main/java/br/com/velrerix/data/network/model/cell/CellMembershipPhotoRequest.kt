/*
 * Photo payload of a new membership: the file name, the file content as text, and its content
 * type.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipPhotoRequest(
    @SerializedName("name") val name: String,
    @SerializedName("file") val file: String,
    @SerializedName("content_type") val contentType: String,
)
