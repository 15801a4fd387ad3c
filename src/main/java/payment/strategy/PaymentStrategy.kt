/*
 * Sets what each payment option must provide: its method, a validate step that reports errors, the
 * request built from a subtotal, and whether it is offered.
 */
package payment.strategy

import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import payment2.PaymentRequest

interface PaymentStrategy {

    fun getPaymentMethod(): PaymentMethod
    fun validate(): Boolean
    fun buildPaymentInfo(subTotal: Money?): PaymentRequest?
    fun isAvailable(): Boolean
}
