package br.com.velrerix.data.network.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Body of the download count call. [active] true only verifies the user's plans (a limited user
 * gets the plans back); false counts the download against the plan given in [count].
 */
data class PostDownloadCountBody(
    @SerializedName("active") val active: Boolean,
    @SerializedName("count") val count: Int?,
)
