/*
 * The host implements this; callers supply both the fragment to show and its name.
 */
package app.ui;

import androidx.fragment.app.Fragment;

/** A screen host that switches its content to another fragment, recorded under a name. */
public interface OnChangeFragmentListener {

    void changeFragment(Fragment fragment, String fragmentName);
}
