/*
 * Converts a network payment option into the domain option. Inside with, bare names such as id and
 * price refer to the response's fields. A null pixAvailable or showPixWarning becomes false, and
 * the price is wrapped in Money using Money.defaultCurrency(), because only the amount is read
 * from the response.
 */
package app.payment.request

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.paymentnew.PaymentOptionResponse
import br.com.velrerix.domain.model.currency.Money
import payment2.PaymentOption

class PaymentOptionResponseMapper : Mapper<PaymentOptionResponse, PaymentOption> {
    override fun map(input: PaymentOptionResponse) =
        with(input) {
            PaymentOption(
                id = id,
                resourceUri = resourceUri,
                billetChecked = billetChecked,
                boleto = boleto,
                daysToExpire = daysToExpire,
                creditCard = creditCard,
                pixAvailable = pixAvailable ?: false,
                installments = installments,
                inCash = inCash,
                price = Money(price, Money.defaultCurrency()),
                showPixWarning = showPixWarning ?: false
            )
        }
}
