/*
 * Page content nested inside HomeNewsResponse. The JSON key text_file is read into the property
 * named url, and only id and title must be passed to the constructor.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeNewsPageResponse(
    @SerializedName(value = "id")
    val id: Long,

    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value = "image")
    val image: String? = null,

    @SerializedName(value = "text_file")
    val url: String? = null,

    @SerializedName(value = "main_color")
    val mainColor: String? = null,

    @SerializedName("summary")
    val summary: String? = "",

    @SerializedName("small_groups_names")
    val smallGroupsNames: List<String>? = null,
) : Serializable
