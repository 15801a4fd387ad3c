package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The login user nested in a basic user person update: its id and names. */
data class RegisterBasicUser(
    @SerializedName("id") val id: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
)
