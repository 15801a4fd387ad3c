/*
 * Lists the payment feature flags a configuration must report and a factory for the starting
 * state, which may hold a preselected item.
 */
package app.payment.config

import app.payment.state.PaymentStateNoModel
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem

interface PaymentConfig {
    fun isPixEnabled(): Boolean

    fun isCreditEnabled(): Boolean

    fun isRecurringEnabled(): Boolean

    fun isInstallmentEnabled(): Boolean

    fun isSplitEnabled(): Boolean

    fun createState2(initialPaymentItemSelection: PaymentModelItem?): PaymentStateNoModel
}
