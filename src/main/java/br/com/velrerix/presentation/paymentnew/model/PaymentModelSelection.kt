package br.com.velrerix.presentation.paymentnew.model

/** A screen model that decides the payment itself (an event ticket purchase). */
interface PaymentModelSelection {
    /** False when nothing has to be paid (free tickets). */
    fun requiresPayment(): Boolean
}
