/*
 * Wraps one event ticket file entity for display.
 */
package br.com.velrerix.presentation.event.model

import event.model.EventTicketFile

class TicketInfoHolder(
    val entity: EventTicketFile,
)
