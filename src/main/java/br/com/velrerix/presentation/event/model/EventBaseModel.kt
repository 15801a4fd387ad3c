/*
 * Works out which subscription status an event shows. The status name sent with the event is used
 * first. Only when that name is null is a status inferred from the subscription flag and the
 * ticket count, in a fixed order of checks.
 */
package br.com.velrerix.presentation.event.model

import event.model.Event

open class EventBaseModel(val entity: Event) {
    enum class EventBaseInscriptionStatus(val inscriptionStatusName: String) {
        NO_NEED_FOR_SUBSCRIPTION("no_subscriptions"),
        OPEN("active"),
        FULL("sold_out"),
        OUT_OF_DATE("expired"),
        SALE_NOT_STARTED("sale_not_started"),
    }

    fun getInscriptionStatus(): EventBaseInscriptionStatus {
        return if (entity.subscriptionStatus == null) {
            computeInscriptionStatus()
        } else {
            // A known name maps to its constant, so "sold_out" gives FULL. Any name that matches
            // no constant falls back to NO_NEED_FOR_SUBSCRIPTION.
            EventBaseInscriptionStatus.values()
                .find { it.inscriptionStatusName ==  entity.subscriptionStatus} ?: EventBaseInscriptionStatus.NO_NEED_FOR_SUBSCRIPTION
        }
    }

    private fun computeInscriptionStatus(): EventBaseInscriptionStatus {

        val availableTicketsNumber = entity.availableTicketCount

        // The order of checks matters: an active subscription yields OPEN even when the ticket
        // count is 0.
        return if (entity.isSubscriptionActive == true) {
            EventBaseInscriptionStatus.OPEN
        } else if (entity.availableTickets == "") {
            EventBaseInscriptionStatus.NO_NEED_FOR_SUBSCRIPTION
        }else if (availableTicketsNumber == 0) {
            EventBaseInscriptionStatus.FULL
        } else {
            EventBaseInscriptionStatus.OUT_OF_DATE
        }
    }
}
