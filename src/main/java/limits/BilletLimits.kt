/*
 * Both bounds pass: 10.0 is accepted, while 9.99 returns a MIN LimitCheck.
 */
package limits

/** Amounts a billet may be issued for: 10 to 1,000,000. */
class BilletLimits : PaymentLimits(MIN, MAX) {
    companion object {
        const val MIN = 10.0
        const val MAX = 1_000_000.0
    }
}
