/*
 * Checks that PaymentRequest, given a CreditCard, copies each card value into its own field. The
 * expected values show how the CreditCard arguments map: 31 becomes expirationYear, 11 becomes
 * expirationMonth and "987" becomes cardToken. The last PaymentRequest argument, 2, becomes
 * installments.
 */
package payment.strategy

import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.payment.Flag
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.CreditCard
import payment2.PaymentRequest

class PaymentRequestTest {

    @Test
    fun cardConstructorPutsEachCardValueInItsOwnField() {
        val card = CreditCard(1, "Maria Souza", "5555666677778884", 31, 11, "987", Flag.MASTERCARD)
        val request = PaymentRequest("credit", Money(10, Currency.BRL), "MASTERCARD", null, card, null, false, 2)
        assertEquals("Maria Souza", request.cardHolder)
        assertEquals("5555666677778884", request.cardNumber)
        assertEquals("987", request.cardToken)
        assertEquals(11, request.expirationMonth)
        assertEquals(31, request.expirationYear)
        assertEquals(2, request.installments)
    }
}
