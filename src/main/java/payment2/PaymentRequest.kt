package payment2

import br.com.velrerix.domain.model.currency.Money
import payment.CreditCard2

/**
 * Holds one payment attempt; the token is the only field that can change after construction.
 */
class PaymentRequest
    constructor(
        private val method: String,
        private val value: Money,
        private val cardBrand: String?,
        private val cardNumber: String?,
        private val cardHolder: String?,
        private val cardToken: String?,
        private val expirationMonth: Int?,
        private val expirationYear: Int?,
        private val cashDiscount: Int?,
        private val saveCard: Boolean?,
        private val installments: Int?,
    ) {
        // Starts null and is filled later through setToken, so getToken returns null until then.
        private var token: String? = null

        // Builds the request from a CreditCard2 by passing its fields into the primary constructor
        // by position, so the order of these arguments decides which getter returns each card
        // value.
        constructor(
            method: String,
            value: Money,
            cardBrand: String?,
            cardNumber: String?,
            creditCard: CreditCard2,
            cashDiscount: Int?,
            saveCard: Boolean?,
            installments: Int?,
        ) : this(
            method,
            value,
            cardBrand,
            cardNumber,
            creditCard.number,
            creditCard.cvv,
            creditCard.expirationYear,
            creditCard.expirationMonth,
            cashDiscount,
            saveCard,
            installments,
        )

        fun getExpirationYear(): Int? {
            return expirationYear
        }

        fun getExpirationMonth(): Int? {
            return expirationMonth
        }

        fun getCardHolder(): String? {
            return cardHolder
        }

        fun getInstallments(): Int? {
            return installments
        }

        fun getCardBrand(): String? {
            return cardBrand
        }

        fun getCardNumber(): String? {
            return cardNumber
        }

        fun getCashDiscount(): Int? {
            return cashDiscount
        }

        fun getMethod(): String {
            return method
        }

        fun getCardToken(): String? {
            return cardToken
        }

        fun getToken(): String? {
            return token
        }

        fun getValue(): Money {
            return value
        }

        fun getSaveCard(): Boolean? {
            return saveCard
        }

        // Replaces any earlier token; nothing resets it to null afterwards.
        fun setToken(token: String) {
            this.token = token
        }
    }
