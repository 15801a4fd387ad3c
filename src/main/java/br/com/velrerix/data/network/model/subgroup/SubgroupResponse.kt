/*
 * A subgroup as the server sends it; only id and resourceUri are typed non-null, so every other
 * field may be missing from the JSON.
 */
package br.com.velrerix.data.network.model.subgroup

import com.google.gson.annotations.SerializedName

/**
 * group, visitorsGroup and masterChurchGroup are kept as plain strings.
 */
data class SubgroupResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("app_id") val appId: String?,
    @SerializedName("group") val group: String?,
    @SerializedName("bonus_url") val bonusUrl: String?,
    @SerializedName("visitors_group") val visitorsGroup: String?,
    @SerializedName("master_church_group") val masterChurchGroup: String?,
    @SerializedName("total_tertiary_groups") val totalTertiaryGroups: Int?,
    @SerializedName("resource_uri") val resourceUri: String,
)
