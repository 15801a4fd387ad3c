/*
 * Turns EditText edits into a cold Flow that emits the current text first, then each change.
 */
package br.com.velrerix.presentation.base.extensions

import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

fun EditText.onTextChanged(): Flow<String> = callbackFlow {
    val watcher = ChannelTextWatcher(this)
    addTextChangedListener(watcher)
    // Each collector has its own watcher, and the watcher is removed when collection stops.
    awaitClose { removeTextChangedListener(watcher) }
}.onStart { emit(text.toString()) }
