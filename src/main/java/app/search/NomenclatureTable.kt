package app.search

/**
 * One naming entry for a field, with gender, singular and plural forms.
 */
data class NomenclatureTable(
    val id: Int,
    val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String,
)
