/*
 * Converts the stored card model into the domain card, turning the expiration fields into Int and
 * matching the flag by enum constant name. If no constant has that name, valueOf throws
 * IllegalArgumentException.
 */
package app.payment.mapper

import app.mapper2.Mapper
import br.com.velrerix.domain.model.payment.Flag
import br.com.velrerix.models.CreditCard

class CreditCardToDomainMapper : Mapper<CreditCard, payment.CreditCard> {
    override fun map(input: CreditCard) =
        payment.CreditCard(
            id = input.id,
            name = input.name,
            number = input.number,
            expirationMonth = input.expirationMonth.toInt(),
            expirationYear = input.expirationYear.toInt(),
            cvv = input.cvv,
            flag = Flag.valueOf(input.flag.name)
        )
}
