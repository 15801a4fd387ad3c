/*
 * Live item parsed by Gson from the id, name, url and type keys; only id is non-null, and type is
 * a free string.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeLiveResponse(
    @SerializedName(value = "id")
    val id: Long,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "url")
    val url: String?,
    @SerializedName(value = "type")
    val type: String?,
): Serializable
