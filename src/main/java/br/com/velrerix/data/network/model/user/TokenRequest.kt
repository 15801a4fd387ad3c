package br.com.velrerix.data.network.model.user

import com.google.gson.annotations.SerializedName

/** The reCAPTCHA token that proves a person asked to unblock their user. */
data class TokenRequest(
    @SerializedName("token") val token: String,
)
