/*
 * Wraps a transaction output with a closeDialog hook, which is a no-op by default.
 */
package br.com.velrerix.presentation.event.model

import event.model.EventTransactionOutput

class EventTransactionModel(entity: EventTransactionOutput) : EventTransactionBaseModel(entity) {
    var closeDialog: () -> Unit = {}
}
