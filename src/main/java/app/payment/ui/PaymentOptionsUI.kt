package app.payment.ui

/**
 * Describes which payment methods and how many installments are offered; recurrence defaults to
 * off.
 */
data class PaymentOptionsUI(
    val billetEnabled: Boolean,
    val creditCardEnabled: Boolean,
    val pixAvailable: Boolean,
    val installments: Int,
    val isRecurrenceEnabled: Boolean = false,
    val showPixWarning: Boolean
)
