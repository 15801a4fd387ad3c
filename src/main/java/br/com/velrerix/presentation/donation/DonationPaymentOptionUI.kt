/*
 * Immutable UI model that pairs a donation option's id, title and resource URI with its payment
 * options and currency.
 */
package br.com.velrerix.presentation.donation

import br.com.velrerix.domain.model.currency.Currency
import app.payment.ui.PaymentOptionsUI

data class DonationPaymentOptionUI(
    val id: Long,
    val title: String,
    val paymentOptions: PaymentOptionsUI,
    val resourceUri: String,
    val currency: Currency,
)
