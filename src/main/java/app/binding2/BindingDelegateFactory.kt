package app.binding2

import android.app.Activity
import androidx.databinding.ViewDataBinding

/**
 * Lets the type arguments be inferred at the property declaration instead of being spelled out.
 */
fun <R : Activity, T : ViewDataBinding> createDelegate(layoutRes: Int): ActivityBindingDelegate<R, T> {
    return ActivityBindingDelegate(layoutRes)
}

/**
 * The same factory called through its object name with the binding type alone:
 * `BindingDelegateFactory.createDelegate<XBinding>(R.layout.x)` works for any activity.
 */
object BindingDelegateFactory {
    fun <T : ViewDataBinding> createDelegate(layoutRes: Int): ActivityBindingDelegate<Activity, T> =
        ActivityBindingDelegate(layoutRes)
}
