/*
 * Builds an ActivityBindingDelegate for any Activity and a caller-chosen binding type from a
 * layout resource.
 */
package app.binding2

import android.app.Activity
import androidx.databinding.ViewDataBinding

object BindingDelegateFactory {
fun <T : ViewDataBinding> createDelegate(layoutRes: Int): ActivityBindingDelegate<Activity, T> {
    return ActivityBindingDelegate(layoutRes)
}
}
