/*
 * A sermon category with a required integer id and an optional title.
 */
package br.com.velrerix.data.network.model.dallatix

import com.google.gson.annotations.SerializedName

data class DallatixCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
)
