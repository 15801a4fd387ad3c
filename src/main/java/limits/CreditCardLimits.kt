/*
 * Same bounds as billets: 1,000,000 passes, while 1,000,000.01 returns a MAX LimitCheck.
 */
package limits

/** Amounts a card (or Pix) payment may have: 10 to 1,000,000. */
class CreditCardLimits : PaymentLimits(MIN, MAX) {
    companion object {
        const val MIN = 10.0
        const val MAX = 1_000_000.0
    }
}
