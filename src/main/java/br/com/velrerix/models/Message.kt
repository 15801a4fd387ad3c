package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * The server's generic answer: a success flag or an error with its message and code.
 */
data class Message(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("error") val error: MessageError? = null,
) {
    /** A failure message carrying [error]. */
    constructor(error: MessageError) : this(false, error)
}
