package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * Adds a new person to a cell: user is the membership status ("participant" or "visitor").
 */
data class CellMembershipNewPageRequest(
    @SerializedName("cell") val cell: String,
    @SerializedName("user") val user: String,
    @SerializedName("membership") val membership: CellMembershipRequest,
)
