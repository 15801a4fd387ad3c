package br.com.velrerix.models.smallgroup

import com.google.gson.annotations.SerializedName

/**
 * A small group as the legacy API lists it (all groups, or the one inside a membership).
 */
class SmallGroup(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("resource_uri")
    val resourceUri: String
)
