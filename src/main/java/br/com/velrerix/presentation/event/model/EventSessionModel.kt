/*
 * Exposes view text for one Event session, mostly derived from its start date.
 */
package br.com.velrerix.presentation.event.model

import event.model.Event

class EventSessionModel(val entity: Event) {
    val idText get() = entity.dateInterval.startDate.dayOfMonth.toString()
    /**
     * Takes the first three characters of the weekday name, so the name must have at least three
     * characters or substring throws.
     */
    val shortTitle get() = entity.dateInterval.startDate.weekdayName.substring(0, 3)
    val quantity get() = entity.id
    val description get() = entity.name
}
