/*
 * Lets fragment code hide the keyboard through KeyboardUtils, which needs the host activity.
 */
package br.com.velrerix.presentation.base.extensions

import androidx.fragment.app.Fragment
import app.util3.KeyboardUtils

/** Hides the soft keyboard of the fragment's activity, if it is attached to one. */
fun Fragment.hideKeyboard() {
    activity?.let { KeyboardUtils.hideKeyboard(it) }
}
