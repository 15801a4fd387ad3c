package br.com.velrerix.domain.model.dallatix

import java.io.Serializable

/**
 * A sermon category from the server: its id and its display name.
 */
data class DallatixCategory(val id: Int, val name: String?) : Serializable
