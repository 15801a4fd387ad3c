/*
 * Subclasses fix the two bounds. check compares BigDecimals by value, so 10.00 equals 10.0, and
 * the returned bound keeps the amount's currency without converting it.
 */
package limits

import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.paymentnew.model.payment_boundaries_delegate.MinMax
import java.math.BigDecimal

/** Checks an amount against [min] and [max] (both allowed), in the amount's own currency. */
abstract class PaymentLimits(private val min: Double, private val max: Double) {

    /** Null when the amount is within the bounds; otherwise the bound it crossed. */
    fun check(amount: Money): LimitCheck? = when {
        // Example with min 10: 9.50 in any currency gives LimitCheck(MIN, Money(10.0, that
        // currency)), while 10 goes on to the max test.
        amount.amount < BigDecimal.valueOf(min) -> LimitCheck(MinMax.MIN, Money(min, amount.currency))
        amount.amount > BigDecimal.valueOf(max) -> LimitCheck(MinMax.MAX, Money(max, amount.currency))
        else -> null
    }
}
