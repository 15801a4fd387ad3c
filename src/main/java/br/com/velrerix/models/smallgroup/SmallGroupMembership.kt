package br.com.velrerix.models.smallgroup

import com.google.gson.annotations.SerializedName

/**
 * The session user's membership of a small group; a group's leaders approve it, until then it is
 * pending. Its id is what leaving the group deletes.
 */
class SmallGroupMembership(
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_approved")
    val isApproved: Boolean,
    @SerializedName("small_group")
    val smallGroup: SmallGroup
)
