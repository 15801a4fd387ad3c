/*
 * Holds a card's optional id, name, number, expiry year and month, cvv and flag.
 */
package payment

import br.com.velrerix.domain.model.payment.Flag

data class CreditCard(
    val id: Int?,
    val name: String,
    val number: String,
    val expirationYear: Int,
    val expirationMonth: Int,
    val cvv: String,
    val flag: Flag
)
