/*
 * Combines an optional list of channels with a paged list of transmissions, read by Gson from the
 * keys channels and transmissions.
 */
package br.com.velrerix.data.network.model.live

import br.com.velrerix.data.network.model.base.PagedListResponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveHomeResponse(
    @SerializedName("channels")
    val channels: List<LiveChannelResponse>?,

    @SerializedName("transmissions")
    val transmissions: PagedListResponse<LiveTransmissionResponse>,
) : Serializable
