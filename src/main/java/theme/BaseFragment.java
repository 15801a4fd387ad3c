/*
 * createView sets rootView, and showLoading and hideLoading manage one progress dialog.
 * onDestroyView ends both together, so a fragment that outlives its view holds neither a destroyed
 * view nor an open dialog.
 */
package theme;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the plain screen fragments: the view is inflated from a layout and kept as
 * {@link #rootView} until the view is destroyed.
 */
public class BaseFragment extends Fragment {

    @Nullable
    public View rootView;

    /** Inflates {@code layoutRes} (not attached to {@code container}) and keeps it as the root view. */
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState, @LayoutRes int layoutRes) {
        // Passing false leaves attaching to the fragment framework; attaching here too would give
        // the view a parent twice.
        rootView = inflater.inflate(layoutRes, container, false);
        return rootView;
    }

    @Nullable
    private ProgressDialog loadingDialog;

    /** Shows a progress dialog with {@code message} that the user cannot dismiss, in place of one already shown. */
    public void showLoading(String message) {
        // Dismisses any dialog already shown first, so no earlier dialog stays on screen without a
        // reference.
        hideLoading();
        // requireContext throws if the fragment is not attached. The title is null, the progress
        // is indefinite and the dialog cannot be cancelled.
        loadingDialog = ProgressDialog.show(requireContext(), null, message, true, false);
    }

    /** Dismisses the progress dialog of {@link #showLoading(String)}, if one is shown. */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a repeated hideLoading does nothing.
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog's window does not outlive the view it covers.
        hideLoading();
        // Dropped so a fragment kept without its view, such as on the back stack, does not hold
        // the destroyed view.
        rootView = null;
    }
}
