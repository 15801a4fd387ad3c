/*
 * Meeting material file. Unlike CellMaterialFileResponse, every field here, url included, is
 * nullable and must be checked.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMeetingMaterialFileResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("theme") val theme: String?,
    @SerializedName("resource_uri") val resourceUri: String?,
)
