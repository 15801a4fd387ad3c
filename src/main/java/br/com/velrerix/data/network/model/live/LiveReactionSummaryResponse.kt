/*
 * Pairs a reaction name with its total.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class, so equals compares identity, not fields.
 */
class LiveReactionSummaryResponse(
    @SerializedName("name")
    val name: String,

    @SerializedName("total")
    val total: Int,
) : Serializable
