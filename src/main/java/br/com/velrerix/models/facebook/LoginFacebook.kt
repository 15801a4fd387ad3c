/*
 * Carries the Facebook login exchange: the request sends only the access token, and a refused
 * login's body maps to the error type, whose Additional and both of its fields may be null.
 */
package br.com.velrerix.models.facebook

import com.google.gson.annotations.SerializedName

/** Logs in with a Facebook access token. */
data class LoginFacebookRequest(
    @SerializedName("access_token") val accessToken: String,
)

/** A refused Facebook login; [additional] carries the Facebook profile of an account not registered yet. */
data class LoginFacebookResponseError(
    @SerializedName("additional") val additional: Additional?,
) {
    data class Additional(
        @SerializedName("email") val email: String?,
        @SerializedName("name") val name: String?,
    )
}
