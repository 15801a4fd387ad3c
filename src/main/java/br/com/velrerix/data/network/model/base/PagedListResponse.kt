package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName

/**
 * One page of a list answer: its paging [meta] and the items in [objects] (null when the server
 * leaves the list out).
 */
data class PagedListResponse<T>(
    @SerializedName("meta") val meta: MetaResponse,
    @SerializedName("objects") val objects: List<T>?,
)
