/*
 * Gson-mapped reply carrying one optional share_url string.
 */
package br.com.velrerix.models.smallgroup

import com.google.gson.annotations.SerializedName

data class SmallGroupFileResponse(
    @SerializedName("share_url")
    val shareUrl: String?
)
