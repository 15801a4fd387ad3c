/*
 * Converts a domain credit card into its UI form by formatting the expiry as one string and
 * matching the card brand by enum constant name.
 */
package payment3

import app.mapper2.Mapper
import app.payment.ui.CreditCardUI
import br.com.velrerix.presentation.payment.FlagUI
import payment.CreditCard as CreditCard2

class PaymentMapper : Mapper<CreditCard2, CreditCardUI> {
    override fun map(input: CreditCard2) = with(input) {
        CreditCardUI(
            id = id,
            name = name,
            number = number,
            expiration = "%02d/%02d".format(expirationMonth, expirationYear),
            cvv = cvv,
            // Brands without a UI entry (JCB, DISCOVER) show as UNKNOWN.
            flag = FlagUI.values().firstOrNull { it.name == flag.name } ?: FlagUI.UNKNOWN
        )
    }
}
