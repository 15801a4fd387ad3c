/*
 * Helpers for a view's enabled state and visibility; hide frees layout space with GONE, while
 * makeInvisible keeps it.
 */
package br.com.velrerix.presentation.base.extensions

import android.view.View

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
