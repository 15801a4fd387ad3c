/*
 * Clears the transaction model's digitsCopied flag when a three-second countdown ends, and does
 * nothing on the one-second ticks in between.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import android.os.CountDownTimer
import br.com.velrerix.presentation.event.model.EventTransactionModel

class CopyFeedbackTimer(private val model: EventTransactionModel) : CountDownTimer(
    3 * 1000L,
    1000L
) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        model.digitsCopied.value = false
    }
}
