/*
 * Gson model of one tertiary group in the pages that GroupService.getTertiaryGroupsSearch returns;
 * each JSON key maps to the field below it.
 */
package br.com.velrerix.data.network.model.tertiarygroup

import com.google.gson.annotations.SerializedName

data class TertiaryGroupSearchResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("resource_uri") val resourceURI: String,
)
