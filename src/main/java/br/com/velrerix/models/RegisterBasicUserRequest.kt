package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST register_basic_user/: a basic user person of the church's subgroup (group and
 * subgroup as resource URIs), with this device's push id, the phone, the password and the nested
 * login user; [acceptedTerms] says the user accepted the terms of use.
 */
data class RegisterBasicUserRequest(
    @SerializedName("push_id") val oneSignalId: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("group") val group: String?,
    @SerializedName("subgroup") val subgroup: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("user") val user: RegisterBasicUser,
    @SerializedName("accepted_terms") val acceptedTerms: Boolean,
)
