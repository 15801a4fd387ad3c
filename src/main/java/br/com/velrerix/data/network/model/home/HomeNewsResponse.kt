/*
 * News item that wraps a required page object. It is Java-serializable only because
 * HomeNewsPageResponse is Serializable too.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeNewsResponse(
    @SerializedName(value = "id")
    val id: Long,

    @SerializedName(value = "page")
    val page: HomeNewsPageResponse,


    @SerializedName(value = "exclusive_content")
    val exclusiveContent: Boolean = false,

    ) : Serializable
