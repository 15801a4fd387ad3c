package br.com.velrerix.domain.model.smallgroup

/**
 * A small group (department, cell group) of the church. Content restricted to groups often names
 * them only, so every field but the name may be missing.
 */
data class SmallGroup(
    val id: Int?,
    val name: String,
    val description: String?,
    val resourceUri: String?
)
