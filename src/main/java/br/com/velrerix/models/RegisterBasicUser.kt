package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The login user nested in a basic user person registration or update: its id, names and e-mail. */
data class RegisterBasicUser @JvmOverloads constructor(
    @SerializedName("id") val id: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String? = null,
)
