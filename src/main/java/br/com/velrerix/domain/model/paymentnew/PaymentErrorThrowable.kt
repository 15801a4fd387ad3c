package br.com.velrerix.domain.model.paymentnew

/** A refused payment with the server's message and error [code] (18: the user is blocked). */
class PaymentErrorThrowable(message: String?, val code: Int?) : Throwable(message)
