package app.payment.state

import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem

/**
 * The payment flow's starting state when no screen model decides the payment (donations): the
 * donation type and amount are chosen in the flow itself.
 */
open class PaymentStateNoModel(val initialSelection: PaymentModelItem?)
