/*
 * Converts a domain card into the stored card model, joining month and year with zero padding. For
 * example, month 3 and year 27 give "03/27", while year 2027 gives "03/2027".
 */
package app.payment.mapper

import app.mapper2.Mapper
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag

class DomainToCreditCardMapper : Mapper<payment.CreditCard, CreditCard> {
    override fun map(input: payment.CreditCard) = CreditCard(
        number = input.number,
        expiration = String.format("%02d/%02d", input.expirationMonth, input.expirationYear),
        cvv = input.cvv,
        name = input.name,
        flag = CreditCardFlag.valueOf(input.flag.name)
    )
}
