package br.com.velrerix.data.network.model.dallatix

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import com.google.gson.annotations.SerializedName

/**
 * A sermon series as the server sends it. The media fields carry the media address of the series
 * (absent when it has none); preaches holds one page of its sermons.
 */
data class DallatixSeriesResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("first_dallatix_id") val firstDallatixId: Int?,
    @SerializedName("can_share") val canShare: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("url_audio") val hasAudio: String?,
    @SerializedName("text") val hasText: String?,
    @SerializedName("url_video") val hasVideo: String?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("total_preaches") val totalPreaches: Int?,
    @SerializedName("is_abstract") val isAbstract: Boolean?,
    @SerializedName("percent") val percent: Double?,
    @SerializedName("has_media") val hasMedia: Boolean?,
    @SerializedName("exclusive_content") val isExclusiveContent: Boolean?,
    @SerializedName("categories") val categories: List<DownloadCategoryResponse>?,
    @SerializedName("preaches") val preaches: PagedListResponse<DallatixResponse>?,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
)
