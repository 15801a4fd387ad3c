package br.com.velrerix.domain.model.smallgroup

import java.io.Serializable

/**
 * A small group of the church. Lists that only carry the group names build it with the name alone.
 */
data class SmallGroup(
    val id: Int?,
    val name: String?,
    val description: String?,
    val resourceUri: String?,
) : Serializable
