/*
 * Gson-serialized request body carrying a small group id, plus an optional logo, primary and
 * on-primary colours and pastor flag, under snake_case keys.
 */
package br.com.velrerix.models.smallgroup

import com.google.gson.annotations.SerializedName

class SmallGroupFileRequest(
    @SerializedName("small_group_id")
    val smallGroupId: Int,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("primary_color")
    val primaryColor: String?,
    @SerializedName("on_primary_color")
    val onPrimaryColor: String?,
    @SerializedName("is_pastor")
    val isPastor: Boolean?
)
