/*
 * Converts the network payment-options response into the domain model, with defaults for absent
 * fields. A response with no fields set maps to every method disabled, no Pix warning and a single
 * installment.
 */
package app.payment.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import br.com.velrerix.domain.model.payment.PaymentOptions

class PaymentOptionsMapper : Mapper<PaymentOptionsResponse, PaymentOptions> {
    override fun map(input: PaymentOptionsResponse): PaymentOptions {
        return PaymentOptions(
            billet = input.billet ?: false,
            creditCard = input.creditCard ?: false,
            pixAvailable = input.pixAvailable ?: false,
            installments = input.installments ?: 1,
            showPixWarning = input.showPixWarning ?: false,
        )
    }
}
