/*
 * Posts false to the model's digitsCopied LiveData once the countdown ends. The per-second ticks
 * do nothing, and nothing happens until start() is called.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.os.CountDownTimer
import br.com.velrerix.presentation.event.model.EventTransactionListModel

// Clears the copied-digits flag after three seconds
class PixCopyResetTimer(private val model: EventTransactionListModel): CountDownTimer(3000, 1000) {
    override fun onFinish() {
        model.digitsCopied.postValue(false)
    }

    override fun onTick(millisUntilFinished: Long) {}
}
