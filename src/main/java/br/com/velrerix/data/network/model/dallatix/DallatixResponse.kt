package br.com.velrerix.data.network.model.dallatix

import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import com.google.gson.annotations.SerializedName

/**
 * A sermon as the server sends it; list calls ask only for some fields, so each may be absent.
 */
data class DallatixResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("author_field_name") val authorFieldName: String?,
    @SerializedName("can_share") val canShare: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("url_audio") val urlAudio: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("url_video") val urlVideo: String?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("is_highlighted") val isHighlighted: Boolean?,
    @SerializedName("percent") val percent: Double?,
    @SerializedName("has_media") val hasMedia: Boolean?,
    @SerializedName("media_progress") val mediaProgress: List<DallatixMediaProgressResponse>?,
    @SerializedName("downloads") val downloads: List<DownloadResponse>?,
    @SerializedName("categories") val categories: List<DownloadCategoryResponse>?,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
    @SerializedName("exclusive_content") val isExclusiveContent: Boolean?,
    @SerializedName("published_at") val publishedAt: String? = null,
)
