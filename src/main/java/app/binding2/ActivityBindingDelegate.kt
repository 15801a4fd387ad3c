/*
 * Property delegate that inflates the activity's data-bound layout with setContentView on first
 * read, then returns the same cached binding on later reads.
 */
package app.binding2

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

class ActivityBindingDelegate<R : Activity, T : ViewDataBinding>(
    val layoutRes: Int
) {
    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        if (binding == null) {
            binding = DataBindingUtil.setContentView<T>(activity, layoutRes)
        }
        return binding!!
    }
}
