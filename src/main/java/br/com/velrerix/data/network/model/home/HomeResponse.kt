package br.com.velrerix.data.network.model.home

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import com.google.gson.annotations.SerializedName

/**
 * The home feed in one answer: the unread-notification count, the lives on air, the banners, the
 * first page of news (items and paging), the latest sermons, the featured sermon and the radios.
 * Every list may be absent; the notification block is always sent.
 */
data class HomeResponse(
    @SerializedName("notification") val notification: HomeNotificationResponse,
    @SerializedName("lives_now") val livesNow: List<HomeLiveResponse>?,
    @SerializedName("banners") val banners: List<HomeBannerResponse>?,
    @SerializedName("news") val news: PagedListResponse<HomeNewsResponse>?,
    @SerializedName("preaches") val preaches: List<DallatixResponse>?,
    @SerializedName("highlighted_dallatix") val highlightedDallatix: DallatixResponse?,
    @SerializedName("radios") val radios: List<HomeRadioResponse>?,
)
