/*
 * Describes something one can donate to, with the payment options it takes and an optional amount.
 */
package br.com.velrerix.domain.model.donation

import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.payment.PaymentOptions
import java.io.Serializable

/**
 * Something one can donate to (tithe, offering, a campaign), with the payment methods it takes;
 * [amount] is null when the server gives no currency for it.
 */
data class DonationType(
    val id: Long,
    val name: String,
    val image: String?,
    val isHighlighted: Boolean,
    val isRecurrenceEnabled: Boolean,
    val paymentOptions: PaymentOptions,
    val resourceUri: String,
    val amount: Money?,
) : Serializable {

    /**
     * Read from amount on every access, so it is null whenever amount is null and is never stored
     * on its own.
     */
    val currency: Currency?
        get() = amount?.currency
}
