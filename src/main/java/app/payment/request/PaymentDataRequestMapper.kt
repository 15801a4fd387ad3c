/*
 * Builds the network payment body from a domain payment request. Most fields are copied unchanged,
 * and the currency is sent as its name.
 */
package app.payment.request

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import payment2.PaymentRequest

class PaymentDataRequestMapper : Mapper<PaymentRequest, PaymentDataRequest> {
    /**
     * The amount is the cents count as a Double, not a decimal value, so 1999 cents is sent as
     * 1999.0 and not 19.99.
     */
    override fun map(data: PaymentRequest) = PaymentDataRequest(
        method = data.method,
        amount = data.value.inCents.toDouble(),
        cardBrand = data.cardBrand,
        cardNumber = data.cardNumber,
        cardHolder = data.cardHolder,
        cardToken = data.cardToken,
        expirationMonth = data.expirationMonth,
        expirationYear = data.expirationYear,
        cashDiscount = data.cashDiscount,
        saveCard = data.saveCard,
        installments = data.installments,
        token = data.token,
        currency = data.value.currency.name,
        cpf = data.cpf,
        recurrency = data.recurrency,
        recurrentDay = data.recurrentDay,
    )
}
