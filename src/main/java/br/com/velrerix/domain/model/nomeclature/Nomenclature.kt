/*
 * Holds the church's wording for one app term, with its gender and its sub-names.
 */
package br.com.velrerix.domain.model.nomeclature

/**
 * The church's own name for one of the app's terms (field), e.g. what a "cell" is called:
 * name is the plural form and shortName the singular.
 */
data class Nomenclature(
    val id: Int,
    val resourceId: String,
    val field: String,
    val description: String?,
    val gender: NomenclatureGender,
    val singular: String,
    val plural: String,
    val children: List<SubNomenclature> = listOf(),
) {
    /**
     * An alias: name always returns plural, and shortName always returns singular.
     */
    val name: String get() = plural

    val shortName: String get() = singular
}
