package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * Body of PATCH basic_user_person/{id}/: the push id of this device, the nested login user and the
 * person's user type.
 */
data class UpdateBasicUserPersonRequest(
    @SerializedName("push_id") val oneSignalId: String?,
    @SerializedName("user") val basicUser: RegisterBasicUser?,
    @SerializedName("user_type") val userType: String?,
)
