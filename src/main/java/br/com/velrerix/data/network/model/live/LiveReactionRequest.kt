/*
 * Carries one reaction type and time; the property date is written under the JSON key created_at.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveReactionRequest(
    @SerializedName("reaction_type")
    val reactionType: String,

    @SerializedName("created_at")
    val date: String,
) : Serializable
