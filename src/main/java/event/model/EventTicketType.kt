/*
 * Describes a kind of ticket on sale; the available, quantity and sold counts, price, date
 * interval and small groups may each be null when not given.
 */
package event.model

import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import util.datetime.DateInterval

public data class EventTicketType(
    val id: Int,
    val available: Int?,
    val name: String,
    val price: Money?,
    val quantity: Int?,
    val resourceUri: String,
    val totalSold: Int?,
    val dateInterval: DateInterval?,
    val smallGroups: List<SmallGroup>?
)
