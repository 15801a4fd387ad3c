/*
 * Holds reaction totals from the key objects and an optional transmission from new_transmission,
 * null when the JSON omits it.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveReactionSummaryPageResponse(
    @SerializedName("objects")
    val objects: List<LiveReactionSummaryResponse>,

    @SerializedName("new_transmission")
    val newTransmission: LiveTransmissionResponse?,
) : Serializable
