/*
 * A cell or meeting member as Gson reads it. id, name, resourceUri and hasWhatsApp are required,
 * and the membership id and URI may be null. The nullable acceptedJesus tells "not sent" apart
 * from false.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMemberResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("membership_id") val membershipId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("cellphone") val cellphone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("has_whatsapp") val hasWhatsApp: Boolean,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("membership_uri") val membershipUri: String?,
    @SerializedName("accepted_jesus") val acceptedJesus: Boolean?,
)
