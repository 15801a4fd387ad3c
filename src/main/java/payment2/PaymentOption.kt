/*
 * Holds one payment option's settings: the methods it allows, installments, price, days to expire
 * and flags for recurrence and a Pix warning. Installments, price and recurrence are private, so
 * the get and is functions are the only way to read them.
 */
package payment2

import br.com.velrerix.domain.model.currency.Money

data class PaymentOption(
    val id: Int,
    val resourceUri: String,
    val billetChecked: Boolean,
    val boleto: Boolean,
    val daysToExpire: Int,
    val creditCard: Boolean,
    val pixAvailable: Boolean,
    private val installments: Int,
    val inCash: Boolean,
    private val price: Money,
    private val isRecurrenceEnabled: Boolean = false,
    val showPixWarning: Boolean,
) {
    fun isBilletChecked(): Boolean {
        return billetChecked
    }

    fun isBoleto(): Boolean {
        return boleto
    }

    fun isCreditCard(): Boolean {
        return creditCard
    }

    fun getInstallments(): Int {
        return installments
    }

    fun isPixAvailable(): Boolean {
        return pixAvailable
    }

    fun getPrice(): Money {
        return price
    }

    fun isShowPixWarning(): Boolean {
        return showPixWarning
    }

    /**
     * Gives false when the constructor was not passed a recurrence value.
     */
    fun isRecurrenceEnabled(): Boolean {
        return isRecurrenceEnabled
    }
}
