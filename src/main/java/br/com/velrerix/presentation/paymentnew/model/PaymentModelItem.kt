/*
 * Builds one billet, card and Pix strategy for the option, all sharing one errorFields LiveData,
 * and tracks which method is picked. The offered methods come from the available strategies, with
 * billet only for BRL prices, and a pick outside that set clears the choice. buildPaymentRequest
 * finds the strategy of the picked method, validates it and asks it for the request, returning
 * null at any failed step.
 */
package br.com.velrerix.presentation.paymentnew.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import java.util.EnumMap
import payment.CreditCard
import payment.strategy.BilletPaymentStrategy
import payment.strategy.CreditCardPaymentStrategy
import payment.strategy.PaymentStrategy
import payment.strategy.PixPaymentStrategy
import payment2.PaymentOption
import payment2.PaymentRequest

/**
 * The ways of paying one payment option (a donation with its amount, or an event's tickets): one
 * strategy per method, the method picked and the validation errors by method. [ready] says whether
 * the amount is settled so that a payment summary can be built for it.
 */
class PaymentModelItem(
    val paymentOption: PaymentOption,
    private val ready: Boolean,
) {
    private val errorFields = MutableLiveData<EnumMap<PaymentMethod, Int>>()

    private val billetStrategy = BilletPaymentStrategy(paymentOption, errorFields)
    private val creditCardStrategy = CreditCardPaymentStrategy(paymentOption, errorFields)
    private val pixStrategy = PixPaymentStrategy(paymentOption, errorFields)

    /**
     * This order is the order of getPaymentMethods' map.
     */
    private val strategies: List<PaymentStrategy> = listOf(billetStrategy, creditCardStrategy, pixStrategy)

    private val selectedPaymentMethod = MutableLiveData<PaymentMethod?>()

    /**
     * Filled from getPaymentMethods during construction, so it must stay below the strategy
     * properties that this call reads. Nothing in this class changes it afterwards.
     */
    private val cardsMap = MutableLiveData<HashMap<PaymentMethod, Boolean>>(getPaymentMethods())

    /**
     * True from the start when the item was built ready; otherwise true only once a method is
     * picked.
     */
    fun isReady() = ready || selectedPaymentMethod.value != null

    fun getBilletStrategy() = billetStrategy

    fun getCreditCardStrategy() = creditCardStrategy

    fun getPixStrategy() = pixStrategy

    /**
     * A count of 0 or less becomes 1, so the option is then paid in cash only.
     */
    fun getInstallments() = Installments(paymentOption.getInstallments().coerceAtLeast(1))

    /**
     * The methods this option can be paid with, each mapped to true. Billet is offered only for
     * amounts in BRL.
     */
    fun getPaymentMethods(): HashMap<PaymentMethod, Boolean> {
        // A LinkedHashMap keeps the billet, card, Pix order even though it is returned as a
        // HashMap.
        val methods = LinkedHashMap<PaymentMethod, Boolean>()
        strategies.filter { it.isAvailable() }
            .filter { it !is BilletPaymentStrategy || paymentOption.getPrice().currency == Currency.BRL }
            .forEach { methods[it.getPaymentMethod()] = true }
        return methods
    }

    fun getCardsMap(): LiveData<HashMap<PaymentMethod, Boolean>> = cardsMap

    /** Per method, the message (string resource) of what is wrong with its form; none when all is right. */
    fun getErrorFields(): LiveData<EnumMap<PaymentMethod, Int>> = errorFields

    fun getSelectedPaymentMethod(): LiveData<PaymentMethod?> = selectedPaymentMethod

    /** Only an offered method is kept; any other (UNKNOWN, null) clears the choice. */
    fun setSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        // The offered set is computed again on each call. For example, with a USD price billet is
        // not offered, so picking BILLET leaves no method picked.
        selectedPaymentMethod.value = paymentMethod?.takeIf { getPaymentMethods()[it] == true }
    }

    fun setCreditCards(
        creditCards: List<CreditCard>,
        onRemoveCreditCard: (Int) -> Unit,
        onSelectCreditCard: (Int) -> Unit,
        isRenewActive: Boolean,
    ) {
        creditCardStrategy.setCreditCards(creditCards, onRemoveCreditCard, onSelectCreditCard, isRenewActive)
    }

    fun setSelectedCard(cardId: Int?) {
        creditCardStrategy.selectCard(cardId)
    }

    /**
     * The request of the picked method for [amount] (the option's price when null); null with none
     * picked or while its form is invalid (the errors then show through [getErrorFields]).
     */
    fun buildPaymentRequest(amount: Money?): PaymentRequest? {
        val method = selectedPaymentMethod.value ?: return null
        val strategy = strategies.firstOrNull { it.getPaymentMethod() == method } ?: return null
        // With the card method picked and its form invalid, validate fails and null comes back.
        return if (strategy.validate()) strategy.buildPaymentInfo(amount) else null
    }
}
