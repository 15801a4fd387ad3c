package br.com.velrerix.data.network.model.share

import com.google.gson.annotations.SerializedName

/**
 * The server's share link for a content, with the sharer's subgroup and the content's name.
 */
class ShareContentResponse(
    @SerializedName(value = "content_id")
    val contentId: Int?,
    @SerializedName(value = "share_url")
    val shareUrl: String?,
    @SerializedName(value = "section")
    val section: String,
    @SerializedName(value = "subgroup")
    val subgroup: String?,
    @SerializedName(value = "content_name")
    val contentName: String?,
)
