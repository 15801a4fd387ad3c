package br.com.velrerix.data.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * The token the audio player sends with each stream request.
 */
data class SoundcloudAccessTokenResponse(
    @SerializedName("access_token") val accessToken: String,
)
