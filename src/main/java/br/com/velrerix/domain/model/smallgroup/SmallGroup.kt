package br.com.velrerix.domain.model.smallgroup

/**
 * A small group (department); groups known only by name have no id, description or URI.
 */
data class SmallGroup(
    val id: Long?,
    val name: String,
    val description: String?,
    val resourceUri: String?,
)
