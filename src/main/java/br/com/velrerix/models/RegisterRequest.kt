package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** A new account; [facebookToken] links it to the Facebook profile it was started from. */
data class RegisterRequest(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("facebook_token") val facebookToken: String?,
)

/** The server's answer to a registration: whether the e-mail must be confirmed first. */
data class RegisterResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("need_validate_email") val needValidateEmail: Boolean,
)
