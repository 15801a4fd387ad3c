/*
 * A reply carrying the full CellResponse, a status string and a resource URI, all three required.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipPostPageResponse(
    @SerializedName("cell") val cell: CellResponse,
    @SerializedName("status") val status: String,
    @SerializedName("resource_uri") val resourceUri: String,
)
