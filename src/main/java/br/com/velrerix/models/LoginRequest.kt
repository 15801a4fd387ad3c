package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** E-mail and password login, with the installation's device id. */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("device_id") val deviceId: String?,
)
