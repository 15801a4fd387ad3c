/*
 * Holds one event as loaded into the app. Only id, resourceUri, name, dateInterval and currency
 * are required; every other property may be null. Its one derived value turns the text ticket
 * count into a number.
 */
package event.model

import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.models.Location
import br.com.velrerix.presentation.base.components.CustomColor
import util.datetime.DateInterval
import util.datetime.DateValue
import payment2.PaymentOption

/**
 * As a data class, its equals, hashCode, copy and toString cover only the constructor properties,
 * so availableTicketCount plays no part in them.
 */
data class Event(
    val id: Int,
    val resourceUri: String,
    val name: String,
    val image: String?,
    val address: String?,
    val dateInterval: DateInterval,
    val isAvailable: Boolean?,
    val availableTickets: String?,
    val broadcastUrl: String?,
    val isBroadcasting: Boolean?,
    val isPublicUrl: Boolean?,
    val isLive: Boolean?,
    val isSubscriptionActive: Boolean?,
    val limitDate: DateValue?,
    val eventUrl: String?,
    val externalUrl: String?,
    val mainColor: CustomColor?,
    val onBlacklist: Boolean?,
    val slug: String?,
    val urlLive: String?,
    val usedTickets: Int?,
    val description: String?,
    val isExclusiveContent: Boolean?,
    val location: Location?,
    val appImage: String?,
    val subscriptionStatus: String?,
    val eventAttractions: List<EventAttraction>?,
    val eventImages: List<EventImage>?,
    val eventSchedule: List<EventSchedule>?,
    val eventTicketTypeList: List<EventTicketType>?,
    val paymentOption: PaymentOption?,
    val eventTicketInfoFieldList: List<EventTicketInfoField>?,
    val email: String?,
    val phone: String?,
    val whatsappPhone: String?,
    val facebookUrl: String?,
    val twitterAccountName: String?,
    val twitterUrl: String?,
    val youtubeChannelName: String?,
    val youtubeUrl: String?,
    val smallGroups: List<SmallGroup>?,
    val currency: Currency
) {
    // Falls back to 999 when the count is missing or not a number.
    val availableTicketCount: Int
        get() {
            // This value is recomputed on every read rather than stored. For example, "12" gives
            // 12, "-3" gives -3, and null gives 999 through the elvis branch.
            return availableTickets?.let {
                try {
                    // toInt does not trim, so " 12" throws, and so does "3000000000" because it is
                    // beyond Int range. Both end up in the catch.
                    it.toInt()
                } catch (e: NumberFormatException) {
                    999
                }
            } ?: 999
        }

}
