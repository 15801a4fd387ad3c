/*
 * Converts a UI credit card back into the domain card, reversing PaymentMapper by splitting the
 * expiry into numbers and looking the brand up by name.
 */
package payment3

import app.mapper2.Mapper
import app.payment.ui.CreditCardUI
import app.payment.ui.expirationMonth
import app.payment.ui.expirationYear
import br.com.velrerix.domain.model.payment.Flag
import payment.CreditCard as CreditCard2

class UiPaymentMapper : Mapper<CreditCardUI, CreditCard2> {
    override fun map(input: CreditCardUI) = with(input) {
        CreditCard2(
            id = id,
            name = name,
            number = number,
            expirationMonth = expirationMonth.toInt(),
            expirationYear = expirationYear.toInt(),
            cvv = cvv,
            flag = Flag.valueOf(flag.name)
        )
    }
}
