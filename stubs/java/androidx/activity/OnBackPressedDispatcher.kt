// Stand-in for androidx.activity:activity-ktx's OnBackPressedDispatcher.addCallback extension
// (activity-ktx 1.2 is served only by Google's repository, not by Maven Central).
@file:JvmName("OnBackPressedDispatcherKt")
package androidx.activity

import androidx.lifecycle.LifecycleOwner

/**
 * Adds a callback running [onBackPressed] (with the callback as receiver, so it can remove
 * itself), tied to [owner]'s lifecycle when given, and returns it.
 */
fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}
