package br.com.velrerix.models.smallgroup

import com.google.gson.annotations.SerializedName

/**
 * Asks to join a small group: the person's and the group's resource URIs.
 */
class AssociateSmallGroupRequest(
    @SerializedName("person")
    val personUri: String,
    @SerializedName("small_group")
    val groupUri: String
)
