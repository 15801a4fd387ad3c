package br.com.velrerix.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paging block of the legacy API's list answers ([BaseListResponse]).
 */
data class Meta(
    @SerializedName("limit") val limit: Long,
    @SerializedName("next") val next: String?,
    @SerializedName("offset") val offset: Long,
    @SerializedName("total_count") val totalCount: Long,
) : Serializable {
    /** A null or blank next link marks the last page. */
    fun hasNext(): Boolean = !next.isNullOrBlank()

    /** Offset of the page after this one: this page's offset plus its size. */
    fun getNextOffset(): Long = offset + limit
}
