/*
 * A sub-nomenclature nested in a NomenclatureResponse, with its own singular and plural; unlike
 * the parent, its gender stays a raw, nullable string.
 */
package br.com.velrerix.data.network.model.nomenclature

import com.google.gson.annotations.SerializedName

data class SubNomenclatureResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("singular") val singular: String,
    @SerializedName("plural") val plural: String,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("nomenclature") val nomenclatureUri: String,
)
