/*
 * A nomenclature as the server sends it: the singular and plural words for one field, with gender
 * read by Gson straight into the domain enum NomenclatureGender.
 */
package br.com.velrerix.data.network.model.nomenclature

import br.com.velrerix.domain.model.nomeclature.NomenclatureGender
import com.google.gson.annotations.SerializedName

/**
 * Gson turns an unknown gender name into null, despite the non-null type.
 */
data class NomenclatureResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("field") val field: String,
    @SerializedName("description") val description: String?,
    @SerializedName("gender") val gender: NomenclatureGender,
    @SerializedName("singular") val singular: String,
    @SerializedName("plural") val plural: String,
    @SerializedName("sub_nomenclatures") val subNomenclatures: List<SubNomenclatureResponse>?,
)
