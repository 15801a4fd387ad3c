/*
 * Adapts an Event into a paged list item. Exclusivity comes from the entity and actions from the
 * listener's event, and the text values mirror the highlighted model's, without any address text.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.presentation.event.adapters.PageEventListener
import event.model.Event
import item.ItemActions
import item.ItemModel
import java.util.Locale

class EventSummaryModel(
    entity: Event,
    val listener: PageEventListener
) : EventBaseModel(entity), ItemModel {

    override val isExclusive: Boolean?
        get() = entity.isExclusiveContent

    override val actions: ItemActions
        get() = listener.event

    val datePattern: String
        get() = "EEEE, dd/MMM • HH:mm'H'"

    /**
     * Holds an image value: entity.image, else the first eventImages entry's image, else an empty
     * string.
     */
    val descriptionText: String
        get() = entity.image ?: entity.eventImages?.getOrNull(0)?.image ?: ""

    val descriptionLine: String
        get() = entity.name

    val startDateText: String
        get() = entity.dateInterval.startDate.format(datePattern).capitalize(Locale.getDefault())
}
