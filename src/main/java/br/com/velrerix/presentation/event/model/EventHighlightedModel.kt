/*
 * Adapts an Event into a highlighted list item. Exclusivity comes from the entity and actions from
 * the listener's event, while the text values read the entity's name, start date and image.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import br.com.velrerix.presentation.event.adapters.EventListener
import br.com.velrerix.xmission.R
import event.model.Event
import item.ItemActions
import item.ItemModel
import java.util.Locale

class EventHighlightedModel(
    entity: Event,
    val listener: EventListener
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

    fun getHighlightText(context: Context): String {
        // Checked in this order: a non-blank address is shown as it is, then a non-blank eventUrl
        // gives the online-event text, and otherwise the no-address text is used.
        return when {
            !entity.address.isNullOrBlank() -> entity.address!!
            !entity.eventUrl.isNullOrBlank() -> context.getString(R.string.event_highlighted_online_event)
            else -> context.getString(R.string.event_highlighted_no_address)
        }
    }
}
