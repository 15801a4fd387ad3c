package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName

/**
 * Paging block of a list answer: page size, link to the next page (absent on the last page),
 * start offset and total number of items.
 */
data class MetaResponse(
    @SerializedName("limit") val limit: Long,
    @SerializedName("next") val next: String?,
    @SerializedName("offset") val offset: Long,
    @SerializedName("total_count") val totalCount: Long,
) {
    /** A null or blank next link marks the last page. */
    fun hasNext(): Boolean = !next.isNullOrBlank()
}
