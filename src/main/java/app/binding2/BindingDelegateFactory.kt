package app.binding2

import android.app.Activity
import androidx.databinding.ViewDataBinding

/**
 * Lets the type arguments be inferred at the property declaration instead of being spelled out.
 */
fun <R : Activity, T : ViewDataBinding> createDelegate(layoutRes: Int): ActivityBindingDelegate<R, T> {
    return ActivityBindingDelegate(layoutRes)
}
