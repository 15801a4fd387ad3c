/*
 * A PaymentConfig that turns off all five payment features and builds the starting payment state.
 * The kind of state depends only on whether a model selection was passed in.
 */
package app.payment.config

import app.payment.state.PaymentStateNoModel
import app.payment.state.PaymentStateWithModel
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem
import br.com.velrerix.presentation.paymentnew.model.PaymentModelSelection

class DefaultPaymentConfig(
    private val paymentModel: PaymentModelSelection?
) : PaymentConfig {
    override fun isPixEnabled(): Boolean = false

    override fun isCreditEnabled(): Boolean = false

    override fun isRecurringEnabled(): Boolean = false

    override fun isInstallmentEnabled(): Boolean = false

    override fun isSplitEnabled(): Boolean = false

    override fun createState2(initialPaymentItemSelection: PaymentModelItem?): PaymentStateNoModel {
        // With a model, the result is a PaymentStateWithModel, which the return type shows is a
        // kind of PaymentStateNoModel; without one, only the initial item is kept.
        val model = paymentModel
        return if (model != null) PaymentStateWithModel(initialPaymentItemSelection, model)
        else PaymentStateNoModel(initialPaymentItemSelection)
    }
}
