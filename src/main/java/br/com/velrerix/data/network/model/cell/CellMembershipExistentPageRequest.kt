package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * Adds an existing person to a cell by the URI of their membership.
 */
data class CellMembershipExistentPageRequest(
    @SerializedName("cell") val cell: String,
    @SerializedName("user") val user: String,
    @SerializedName("membership_uri") val membershipUri: String,
)
