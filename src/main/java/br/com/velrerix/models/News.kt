/*
 * Maps a news item and its page through Gson; page is declared non-null, while the other values
 * may be absent.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A news item: its page (title, image, content address, summary, categories) and the names of
 * the small groups it is meant for.
 */
data class News(
    @SerializedName("id") val id: Int,
    @SerializedName("page") val page: NewsPage,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
)

/**
 * The content address is read from the "text_file" key into url.
 */
data class NewsPage(
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("text_file") val url: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("categories") val categories: List<NewsPageCategory>?,
)
