package br.com.velrerix.domain.model.smallgroup

import java.io.Serializable

/**
 * A small group of the church (a cell or ministry): events, sermons, news and transmissions list
 * the ones they are meant for, often by name only.
 */
data class SmallGroup(
    val id: Long?,
    val name: String?,
    val description: String?,
    val resourceUri: String?,
) : Serializable
