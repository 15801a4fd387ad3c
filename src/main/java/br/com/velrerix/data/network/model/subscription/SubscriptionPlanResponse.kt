package br.com.velrerix.data.network.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * A subscription plan that gives access to a download: its download [limit] (0 = unlimited) and
 * how many [downloads] the user has already made with it.
 */
data class SubscriptionPlanResponse(
    @SerializedName("downloads") val downloads: Long?,
    @SerializedName("id") val id: Long?,
    @SerializedName("limit") val limit: Long?,
    @SerializedName("name") val name: String?,
)
