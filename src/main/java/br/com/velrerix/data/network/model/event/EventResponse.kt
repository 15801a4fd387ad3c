/*
 * Describes one event as returned by the network layer, with Gson filling each property from the
 * JSON key named in its @SerializedName annotation. The nested attraction, image, schedule, ticket
 * type, info field and payment option responses, plus Location, are decoded in the same pass from
 * nested objects and arrays. Implementing Serializable lets the whole graph travel through Java
 * serialization, which only succeeds if every nested object at runtime is serializable as well.
 */
package br.com.velrerix.data.network.model.event

import br.com.velrerix.data.network.model.paymentnew.PaymentOptionResponse
import br.com.velrerix.models.Location
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, since the class has no no-argument one,
 * so a key absent from the JSON leaves even non-null properties such as name or startDate null and
 * id 0. Only the nullable properties openly allow a missing key or a JSON null. Dates stay raw
 * strings, and availableTickets arrives as a string while usedTickets is an Int, so callers parse
 * them.
 */
data class EventResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("resource_uri")
    val resourceUri: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("address_full")
    val address: String?,

    @SerializedName("start")
    val startDate: String,

    @SerializedName("end")
    val endDate: String,

    @SerializedName("is_available")
    val isAvailable: Boolean?,

    @SerializedName("available_tickets")
    val availableTickets: String?,

    @SerializedName("broadcast_url")
    val broadcastUrl: String?,

    @SerializedName("is_broadcasting")
    val isBroadcasting: Boolean?,

    @SerializedName("is_public_url")
    val isPublicUrl: Boolean?,

    @SerializedName("is_live")
    val isLive: Boolean?,

    @SerializedName("is_subscription_active")
    val isSubscriptionActive: Boolean?,

    @SerializedName("limit_date")
    val limitDate: String?,

    @SerializedName("event_url")
    val eventUrl: String?,

    @SerializedName("external_url")
    val externalUrl: String?,

    @SerializedName("main_color")
    val mainColor: String?,

    @SerializedName("on_blacklist")
    val onBlacklist: Boolean?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("url_live")
    val urlLive: String?,

    @SerializedName("used_tickets")
    val usedTickets: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("whatsapp_phone")
    val whatsappPhone: String?,

    @SerializedName("facebook_url")
    val facebookUrl: String?,

    @SerializedName("twitter_account_name")
    val twitterAccountName: String?,

    @SerializedName("twitter_url")
    val twitterUrl: String?,

    @SerializedName("youtube_channel_name")
    val youtubeChannelName: String?,

    @SerializedName("youtube_url")
    val youtubeUrl: String?,

    @SerializedName("app_image")
    val appImage: String?,

    @SerializedName("exclusive_content")
    val isExclusiveContent: Boolean?,

    @SerializedName("location")
    val location: Location?,

    @SerializedName("subscription_status")
    val subscriptionStatus: String?,

    @SerializedName("event_attractions")
    val eventAttractions: List<EventAttractionResponse>?,

    @SerializedName("event_images")
    val eventImages: List<EventImageResponse>?,

    @SerializedName("event_schedule")
    val eventSchedule: List<EventScheduleResponse>?,

    @SerializedName("ticket_types")
    val eventTicketTypes: List<EventTicketTypeResponse>?,

    @SerializedName("payment_options")
    val paymentOptions: PaymentOptionResponse?,

    @SerializedName("ticket_info_fields")
    val ticketInfoFields: List<EventTicketInfoFieldResponse>?,

    @SerializedName("small_groups_names")
    val smallGroupsNames: List<String>?,

    @SerializedName("currency")
    val currency: String?,
): Serializable
