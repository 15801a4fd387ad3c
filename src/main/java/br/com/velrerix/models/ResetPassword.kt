package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** Asks for a password reset e-mail for [email] in the church [tenantId]. */
data class ResetPassword(
    @SerializedName("email") val email: String,
    @SerializedName("tenant_id") val tenantId: String?,
)
