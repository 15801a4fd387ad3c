package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The logged-in user and the token that authorizes its later requests. */
data class LoginResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("user") val user: BasicUserPerson?,
    @SerializedName("authorization") val authorization: String?,
)
