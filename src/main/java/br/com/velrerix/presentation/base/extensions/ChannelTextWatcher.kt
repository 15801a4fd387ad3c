/*
 * Sends the full text of a field into a coroutine channel after each edit; the before and during
 * callbacks do nothing.
 */
package br.com.velrerix.presentation.base.extensions

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.SendChannel

class ChannelTextWatcher(private val channel: SendChannel<String>) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed.
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed.
    }

    override fun afterTextChanged(editable: Editable?) {
        // trySend never suspends the UI thread, and the text is dropped when the channel cannot
        // take it.
        channel.trySend(editable.toString())
    }
}
