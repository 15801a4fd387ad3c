package app.payment.state

import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem
import br.com.velrerix.presentation.paymentnew.model.PaymentModelSelection

/** The starting state when a screen model (an event ticket purchase) decides the payment. */
class PaymentStateWithModel(
    initialSelection: PaymentModelItem?,
    val paymentModel: PaymentModelSelection,
) : PaymentStateNoModel(initialSelection)
