/*
 * Callbacks that a transaction row uses to ask its host to cancel the transaction, copy Pix or
 * billet digits, pick a ticket or open ticket details.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import br.com.velrerix.presentation.event.model.EventTransactionListModel

interface EventTransactionListener {
    fun showCancelTransactionDialog(model: EventTransactionListModel)
    fun copyPixDigits(model: EventTransactionListModel)
    fun copyBilletDigits(model: EventTransactionListModel)
    fun openEventTicketDetail(model: EventTransactionListModel)
    fun showTicketSelection(model: EventTransactionListModel)
}
