package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A list answer of the legacy API: the items of one page and the paging [meta].
 */
data class BaseListResponse<T>(
    @SerializedName("meta") val meta: Meta?,
    @SerializedName("objects") val objects: List<T>?,
)
