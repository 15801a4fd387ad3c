package br.com.velrerix.data.network.model.share

import com.google.gson.annotations.SerializedName

/**
 * Asks the server for a share link of one content of a section.
 */
class ShareContentRequest(
    @SerializedName(value = "section")
    val section: String,
    @SerializedName(value = "content_id")
    val contentId: Int?,
    @SerializedName(value = "share_url")
    val shareUrl: String?,
)
