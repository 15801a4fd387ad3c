/*
 * A plain Fragment base with the same lifecycle for rootView: it is set by inflateView and cleared
 * in onDestroyView.
 */
package app.ui.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the older list screens: the view is inflated from a layout and kept as
 * {@link #rootView} for the subclass's view lookups until the view is destroyed.
 */
public class ThemedFragment extends Fragment {

    @Nullable
    public View rootView;

    /** Inflates {@code layoutRes} (not attached to {@code container}) and keeps it as the root view. */
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState, @LayoutRes int layoutRes) {
        // The view is not attached to the container, since the fragment manager adds the returned
        // view. savedInstanceState is ignored.
        rootView = inflater.inflate(layoutRes, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. Any later read of rootView sees null, so code running
        // after this point must check for it.
        rootView = null;
    }
}
