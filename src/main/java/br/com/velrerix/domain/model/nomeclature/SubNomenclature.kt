package br.com.velrerix.domain.model.nomeclature

/**
 * A name under a nomenclature (nomenclatureId is the owner's resource URI).
 */
data class SubNomenclature(
    val id: Int,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String,
    val resourceId: String,
    val nomenclatureId: String,
)
