/*
 * Tracks how many tickets of one type the user picks and their subtotal.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.model.EventTicketType
import util.datetime.DateValue

class TicketTypeSelectionModel(
    entity: EventTicketType,
    dateValue: DateValue?,
    val selectable: Boolean,
) : EventTicketTypeModel(entity, dateValue) {

    /**
     * Starts at 0, so totalPrice is 0.0 until a quantity is set.
     */
    private val quantityMutable = MutableLiveData(0)

    val quantityLive: LiveData<Int> = quantityMutable

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setQuantity(quantity: Int) {
        quantityMutable.value = quantity
    }

    val totalPrice: Double
        get() {
            // A missing price counts as 0.0, so a price of 25.0 with quantity 3 gives 75.0.
            val price = entity.price?.amount?.toDouble() ?: 0.0
            val quantity = quantityMutable.value ?: 0

            return price * quantity
        }

    /**
     * Copies entity and limitDate from an existing model and adds the selectable flag.
     */
    constructor(
        eventTicketTypeModel: EventTicketTypeModel,
        selectable: Boolean,
    ) : this(
        eventTicketTypeModel.entity,
        eventTicketTypeModel.limitDate,
        selectable,
    )
}
