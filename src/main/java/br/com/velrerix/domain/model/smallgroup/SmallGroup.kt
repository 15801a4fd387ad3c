package br.com.velrerix.domain.model.smallgroup

/**
 * A small group (cell) a content is meant for; lists built from names alone carry only the name.
 */
data class SmallGroup(
    val id: Long?,
    val name: String?,
    val description: String?,
    val resourceUri: String?,
)
