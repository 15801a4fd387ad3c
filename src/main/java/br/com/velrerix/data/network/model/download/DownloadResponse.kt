package br.com.velrerix.data.network.model.download

import br.com.velrerix.data.network.model.subscription.SubscriptionPlanResponse
import com.google.gson.annotations.SerializedName

/**
 * A download as the server sends it, inside a sermon or in the downloads lists. The count call
 * answers with the same shape: the file link when the download is allowed, or only the id and the
 * plans that unlock it when the user's subscription limits it.
 */
data class DownloadResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("exclusive_content") val isExclusiveContent: Boolean?,
    @SerializedName("categories") val categories: List<DownloadCategoryResponse>?,
    @SerializedName("small_groups_names") val smallGroupsNames: List<String>?,
    @SerializedName("total_actions") val totalActions: Int? = null,
    @SerializedName("total_records") val totalRecords: Int? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_extension") val fileExtension: String? = null,
    @SerializedName("file") val file: String? = null,
    @SerializedName("download_type") val downloadType: String? = null,
    @SerializedName("main_color") val mainColor: String? = null,
    @SerializedName("more_downloads") val moreDownloads: List<DownloadResponse>? = null,
    @SerializedName("subscription_plans") val subscriptionPlans: List<SubscriptionPlanResponse>? = null,
)
