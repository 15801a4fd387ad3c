/*
 * Builds a domain EventTicketType from a ticket type response. The price becomes Money, the start
 * and end dates become a DateInterval, and the small group names become SmallGroup objects.
 */
package app.event.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.event.EventTicketTypeResponse
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import event.model.EventTicketType
import util.datetime.DateInterval

class EventTicketTypeMapper : Mapper<EventTicketTypeResponse, EventTicketType> {

    /**
     * A null resourceUri becomes an empty string. smallGroups stays null when no names are sent;
     * otherwise each name yields one SmallGroup whose other three constructor arguments are null.
     */
    override fun map(input: EventTicketTypeResponse): EventTicketType = EventTicketType(
        id = input.id,
        available = input.available,
        name = input.name,
        price = input.price?.let {
            Money(
                amount = it.toDouble(),
                currency = Money.parseCurrency(input.currency)
            )
        },
        quantity = input.quantity,
        resourceUri = input.resourceUri.orEmpty(),
        totalSold = input.totalSold,
        // Only built when both ends of the interval are present
        dateInterval = input.startDate?.let { startDate ->
            input.endDate?.let { endDate ->
                DateInterval(
                    startDate = startDate,
                    endDate = endDate
                )
            }
        },
        smallGroups = input.smallGroupsNames?.map { SmallGroup(null, it, null, null) }
    )
}
