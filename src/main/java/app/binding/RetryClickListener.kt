/*
 * A single-method callback for a retry action, whose behaviour the implementer supplies.
 */
package app.binding

interface RetryClickListener {
    fun onRetryClick()
}
