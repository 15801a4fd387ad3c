/*
 * Fixed feature switches that the payment flow reads for donations; every answer is a constant.
 */
package payment

import app.payment.state.PaymentStateNoModel
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem

/**
 * The donations' payment configuration: Pix, card, monthly recurrence and installments are on,
 * split payments off; the donation type and amount are picked in the flow (no screen model).
 */
class PaymentConfig : app.payment.config.PaymentConfig {
    override fun isPixEnabled(): Boolean = true

    override fun isCreditEnabled(): Boolean = true

    override fun isRecurringEnabled(): Boolean = true

    override fun isInstallmentEnabled(): Boolean = true

    override fun isSplitEnabled(): Boolean = false

    /**
     * The initial selection, null included, goes straight into a PaymentStateNoModel, the state
     * used when no screen model supplies the item.
     */
    override fun createState2(initialPaymentItemSelection: PaymentModelItem?) =
        PaymentStateNoModel(initialPaymentItemSelection)
}
