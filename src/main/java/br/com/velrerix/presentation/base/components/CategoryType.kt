/*
 * Identifies a category, with either a literal title or a string resource, and the resource takes
 * precedence.
 */
package br.com.velrerix.presentation.base.components

data class CategoryType(
    val id: Long,
    val title: String? = null,
    val titleRes: Int? = null
)
