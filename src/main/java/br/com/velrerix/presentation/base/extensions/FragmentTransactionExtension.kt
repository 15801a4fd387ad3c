/*
 * Swaps the fragment in a container through one committed transaction, and can record it on the
 * back stack under the same tag.
 */
package br.com.velrerix.presentation.base.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean = false) {
    val transaction = supportFragmentManager.beginTransaction()

    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }

    transaction.replace(containerId, fragment, tag)
    transaction.commit()
}
