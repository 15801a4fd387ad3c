/*
 * The same root-view handling as BaseFragment, without a loading dialog. rootView is null before
 * inflateView runs and after onDestroyView.
 */
package theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the home's tab screens: the content is inflated from a layout and kept as
 * {@link #rootView} while the view exists.
 */
public class BaseThemeFragment extends Fragment {

    @Nullable
    public View rootView;

    /** Inflates {@code layoutRes} (not attached to {@code container}) and keeps it. */
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState, @LayoutRes int layoutRes) {
        // Not attached here because the fragment framework adds the returned view itself.
        rootView = inflater.inflate(layoutRes, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so a fragment kept without its view does not hold the destroyed one.
        rootView = null;
    }
}
