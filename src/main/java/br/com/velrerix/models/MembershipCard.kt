package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A member's card issued by a church: who holds it, the church and group it was issued for, its
 * number and the dates it is valid between (yyyy-MM-dd).
 */
data class MembershipCard(
    @SerializedName("id") val id: Long,
    @SerializedName("member_name") val memberName: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("church_name") val churchName: String?,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("member_since") val memberSince: String?,
    @SerializedName("valid_until") val validUntil: String?,
)
