/*
 * Holds card data for the payment UI. The id may be null, and every other field is required.
 */
package app.payment.ui

import br.com.velrerix.presentation.payment.FlagUI

data class CreditCardUI(
    val id: Int?,
    val name: String,
    val number: String,
    val expiration: String,
    val cvv: String,
    val flag: FlagUI
)
