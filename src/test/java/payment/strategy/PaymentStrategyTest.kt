/*
 * Unit-tests the billet, Pix and credit card payment strategies, and PaymentModelItem, which picks
 * among them and builds a PaymentRequest. Every strategy is built from the same PaymentOption,
 * with billet, card and Pix enabled. All strategies share the errors LiveData, where validation
 * leaves a message id per PaymentMethod. Tests set strategy fields such as the CPF, the cards and
 * the installment label, then check validate and the request buildPaymentInfo produces.
 */
package payment.strategy

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.payment.Flag
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay
import br.com.velrerix.xmission.R
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.CreditCard
import payment2.PaymentOption

@RunWith(RobolectricTestRunner::class)
class PaymentStrategyTest {

    private val price = Money(50, Currency.BRL)
    /**
     * Maps each method to the string resource of its current error; the strategies write it, and
     * the CPF test expects it empty after a valid value.
     */
    private val errors = MutableLiveData<EnumMap<PaymentMethod, Int>>()

    private fun option() = PaymentOption(
        id = 1, resourceUri = "/api/v1/donation_type/1/", billetChecked = true, boleto = false,
        daysToExpire = 3, creditCard = true, pixAvailable = true, installments = 6, inCash = false,
        price = price, isRecurrenceEnabled = true, showPixWarning = false,
    )

    /**
     * The expected request fields show that 29 is the expiration year and 3 the month.
     */
    private val card = CreditCard(7, "Maria Souza", "4111111111111111", 29, 3, "123", Flag.VISA)

    /**
     * The two lambdas do nothing; only the card list matters here. cardNames are the installment
     * labels, so choosing "3x" gives 3 installments.
     */
    private fun cardStrategy(vararg cards: CreditCard) = CreditCardPaymentStrategy(option(), errors).apply {
        setCreditCards(cards.toList(), {}, {}, false)
        cardNames.value = listOf("1x", "2x", "3x")
    }

    @Test
    fun billetAndPixAcceptOnlyAValidCpf() {
        listOf(BilletPaymentStrategy(option(), errors), PixPaymentStrategy(option(), errors)).forEach { strategy ->
            val cpf = if (strategy is BilletPaymentStrategy) strategy.cpf else (strategy as PixPaymentStrategy).cpf
            cpf.set("")
            assertFalse(strategy.validate())
            // Repeated digits are rejected even though the length is right.
            cpf.set("111.111.111-11")
            assertFalse(strategy.validate())
            // passes the Luhn card check but is no CPF
            cpf.set("4111111111111111")
            assertFalse(strategy.validate())
            cpf.set("529.982.247-25")
            assertTrue(strategy.validate())
            // A valid CPF leaves no errors in the shared map.
            assertTrue(errors.value!!.isEmpty())
        }
    }

    /** The model sends nothing without a picked method nor while its form is invalid; an event's model is ready once one is picked. */
    @Test
    fun theModelBuildsARequestOnlyForAPickedMethodWithAValidForm() {
        val model = PaymentModelItem(option(), false)
        assertFalse(model.isReady())
        assertNull(model.buildPaymentRequest(price))
        model.setSelectedPaymentMethod(PaymentMethod.BILLET)
        assertTrue(model.isReady())
        // With billet picked but invalid, the model is ready yet builds nothing, and it records
        // the CPF-required message under BILLET.
        assertNull(model.buildPaymentRequest(price))
        assertEquals(R.string.payment_warn_cpf_required, model.getErrorFields().value!![PaymentMethod.BILLET])
        model.getBilletStrategy().cpf.set("529.982.247-25")
        assertEquals("billet", model.buildPaymentRequest(price)!!.method)
        model.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
        // Switching methods moves to the card strategy, which has no selected card, so nothing is
        // built.
        assertNull(model.buildPaymentRequest(price))
    }

    @Test
    fun billetRequestCarriesTheCpfAndNoCardNorRecurrence() {
        val strategy = BilletPaymentStrategy(option(), errors).apply { cpf.set("529.982.247-25") }
        // With null, the request takes the option's price of 50 BRL.
        val request = strategy.buildPaymentInfo(null)!!
        assertEquals("billet", request.method)
        assertEquals(price, request.value)
        assertEquals("529.982.247-25", request.cpf)
        assertNull(request.cardNumber)
        assertFalse(request.recurrency)
        assertNull(request.recurrentDay)
    }

    @Test
    fun pixRequestCarriesTheCpfAndTheGivenAmount() {
        val strategy = PixPaymentStrategy(option(), errors).apply { cpf.set("529.982.247-25") }
        // A given amount overrides the option's price.
        val request = strategy.buildPaymentInfo(Money(20, Currency.BRL))
        assertEquals("pix", request.method)
        assertEquals(Money(20, Currency.BRL), request.value)
        assertEquals("529.982.247-25", request.cpf)
        assertFalse(request.recurrency)
    }

    @Test
    fun cardNeedsExactlyOneSelectedCard() {
        val strategy = cardStrategy(card, card.copy(id = 8))
        assertFalse(strategy.validate())
        strategy.selectCard(8)
        assertTrue(strategy.validate())
        // Selecting every card leaves two selected, which fails just like none.
        strategy.cards.value!!.forEach { it.setSelected(true) }
        assertFalse(strategy.validate())
    }

    @Test
    fun cardRequestCarriesTheSelectedCardAndInstallments() {
        val strategy = cardStrategy(card)
        strategy.selectCard(7)
        strategy.selectedCardName.set("3x")
        val request = strategy.buildPaymentInfo(null)!!
        assertEquals("credit", request.method)
        assertEquals("Maria Souza", request.cardHolder)
        assertEquals("4111111111111111", request.cardNumber)
        assertEquals("123", request.cardToken)
        assertEquals(3, request.expirationMonth)
        assertEquals(29, request.expirationYear)
        assertEquals(3, request.installments)
        assertNull(request.cpf)

        // An empty label falls back to 1 installment.
        strategy.selectedCardName.set("")
        assertEquals(1, strategy.buildPaymentInfo(null)!!.installments)
    }

    @Test
    fun monthlyRecurrenceGoesOnlyByCardWithOneInstallmentAndItsDay() {
        val strategy = cardStrategy(card)
        strategy.selectCard(7)
        strategy.selectedCardName.set("3x")
        strategy.setRecurrence(Recurrence.MONTHLY)
        // The test calls both the setter and the change handler before building.
        strategy.onRecurrenceChanged(Recurrence.MONTHLY)
        strategy.setRecurrenceDay(RecurrenceDay.THIRD)
        val request = strategy.buildPaymentInfo(null)!!
        assertTrue(request.recurrency)
        assertEquals(20, request.recurrentDay)
        // Monthly recurrence forces 1 installment even though "3x" was chosen, and THIRD is sent
        // as day 20.
        assertEquals(1, request.installments)

        strategy.setRecurrence(Recurrence.UNIQUE)
        // Once switched back to UNIQUE, the request is no longer recurrent.
        assertFalse(strategy.buildPaymentInfo(null)!!.recurrency)
    }
}
