package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * Error part of the server's generic [Message] body: a text to show and an optional error code.
 */
data class MessageError @JvmOverloads constructor(
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: Int? = null,
)
