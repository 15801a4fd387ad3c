/*
 * Exposes an EventTicketBuyerInfo as text. Blank values become empty, and info falls back to the
 * option's name.
 */
package br.com.velrerix.presentation.event.model

import event.model.EventTicketBuyerInfo

class EventOrganizerModel(val source: EventTicketBuyerInfo) {

    val title: String
        get() = source.fieldName?.takeIf { it.isNotBlank() } ?: ""

    val displayName: String
        get() = source.info?.takeIf { it.isNotBlank() } ?: source.option?.name ?: ""
}
