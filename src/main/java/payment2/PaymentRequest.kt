package payment2

import br.com.velrerix.domain.model.currency.Money
import payment.CreditCard as CreditCard2

/**
 * Holds one payment attempt; the token is the only field that can change after construction.
 */
class PaymentRequest
    constructor(
        val method: String,
        val value: Money,
        val cardBrand: String?,
        val cardNumber: String?,
        val cardHolder: String?,
        val cardToken: String?,
        val expirationMonth: Int?,
        val expirationYear: Int?,
        val cashDiscount: Int?,
        val saveCard: Boolean?,
        val installments: Int?,
        val cpf: String? = null,
        val recurrency: Boolean = false,
        val recurrentDay: Int? = null,
    ) {
        // Starts null and is filled later by the caller, so token is null until then.
        var token: String? = null

        // Builds the request from a CreditCard2: its number (unless one is given), holder name, cvv
        // (as card token) and expiry month and year go into their own fields, with a monthly
        // recurrence and its day when the card is charged every month.
        constructor(
            method: String,
            value: Money,
            cardBrand: String?,
            cardNumber: String?,
            creditCard: CreditCard2,
            cashDiscount: Int?,
            saveCard: Boolean?,
            installments: Int?,
            recurrency: Boolean = false,
            recurrentDay: Int? = null,
        ) : this(
            method,
            value,
            cardBrand,
            cardNumber ?: creditCard.number,
            creditCard.name,
            creditCard.cvv,
            creditCard.expirationMonth,
            creditCard.expirationYear,
            cashDiscount,
            saveCard,
            installments,
            null,
            recurrency,
            recurrentDay,
        )

        // The shape the payment strategies build: the card holder, number, cvv and expiry, or the
        // CPF for billet and Pix, with the monthly recurrence and its day.
        constructor(
            paymentMethod: String,
            subTotal: Money,
            cpf: String?,
            name: String?,
            number: String?,
            securityCode: String?,
            year: Int?,
            month: Int?,
            installments: Int?,
            recurrency: Boolean,
            recurrentDay: Int?,
        ) : this(
            method = paymentMethod,
            value = subTotal,
            cardBrand = null,
            cardNumber = number,
            cardHolder = name,
            cardToken = securityCode,
            expirationMonth = month,
            expirationYear = year,
            cashDiscount = null,
            saveCard = null,
            installments = installments,
            cpf = cpf,
            recurrency = recurrency,
            recurrentDay = recurrentDay,
        )
    }
