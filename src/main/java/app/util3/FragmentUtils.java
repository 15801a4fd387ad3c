/*
 * Each method commits one transaction on the content_fragment container under the given tag.
 * Neither adds to the back stack, so Back does not undo the change.
 */
package app.util3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.velrerix.xmission.R;

/**
 * Puts a screen's fragment into the fragment container of base_layout.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds the fragment on top of whatever the container holds. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .add(R.id.content_fragment, fragment, tag)
                .commit();
    }

    /** Shows the fragment in place of whatever the container holds. */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(R.id.content_fragment, fragment, tag)
                .commit();
    }
}
