package br.com.velrerix.presentation.event.model

import br.com.velrerix.presentation.event.adapters.PageEventListener
import event.model.Event
import item.ItemState
import item.StatefulItem
import java.util.Locale

/**
 * Summary list item, built the same way as the highlighted item but driven by a page listener.
 */
class EventSummaryModel(
    entity: Event,
    val listener: PageEventListener
) : EventBaseModel(entity), StatefulItem {

    override val highlightFlag: Boolean?
        get() = entity.exclusiveContent

    override val itemState: ItemState
        get() = listener.getEvent()

    val datePattern: String
        get() = "EEEE, dd/MMM • HH:mm'H'"

    /**
     * Image URL fallback: the main image, then the first gallery image, then an empty string.
     */
    val descriptionText: String
        get() = entity.image ?: entity.eventImages?.getOrNull(0)?.image ?: ""

    val descriptionLine: String
        get() = entity.name

    val startDateText: String
        get() = entity.dateInterval.start.format(datePattern).capitalize(Locale.getDefault())
}
