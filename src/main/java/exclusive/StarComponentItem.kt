/*
 * DallatixListBindingAdapters builds one of these per bound star, returning the star's own
 * FragmentActivity.
 */
package exclusive

import androidx.fragment.app.FragmentActivity

/**
 * An item shown with the exclusive-content star: it gives the screen whose fragment manager shows
 * the exclusive-content notice when the star is tapped.
 */
interface StarComponentItem {
    fun getActivity(): FragmentActivity
}
