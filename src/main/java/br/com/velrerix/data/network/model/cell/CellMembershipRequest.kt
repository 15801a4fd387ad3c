package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/**
 * Profile of a new member; isMemberOfOtherGroup carries the tertiary group URI.
 */
data class CellMembershipRequest(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("email") val email: String,
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("has_whatsapp_account") val hasWhatsAppAccount: Boolean,
    @SerializedName("is_member_of_other_group") val isMemberOfOtherGroup: String,
    @SerializedName("photo") val photo: CellMembershipPhotoRequest?,
)
