/*
 * Converts the domain PaymentOptions into PaymentOptionsUI by copying five fields unchanged.
 */
package payment.mapper

import br.com.velrerix.domain.model.payment.PaymentOptions
import app.mapper2.Mapper
import app.payment.ui.PaymentOptionsUI

class PaymentOptionsMapper : Mapper<PaymentOptions, PaymentOptionsUI> {
    override fun map(input: PaymentOptions): PaymentOptionsUI {
        // The first four arguments are positional, so their order must match the PaymentOptionsUI
        // constructor. showPixWarning is passed by name.
        return PaymentOptionsUI(
            input.billet,
            input.creditCard,
            input.pixAvailable,
            input.installments,
            showPixWarning = input.showPixWarning
        )
    }
}
