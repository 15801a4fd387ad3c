package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * A cell material; start and end are days in "yyyy-MM-dd" form.
 */
data class CellMaterialResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val text: String?,
    @SerializedName("theme") val theme: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("file") val file: CellMaterialFileResponse?,
    @SerializedName("resource_uri") val resourceUri: String,
)
