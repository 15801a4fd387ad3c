/*
 * A bottom-sheet fragment base that keeps the view inflateLayout created in a public field. The
 * field is null before that call and again after onDestroyView.
 */
package app.ui.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the screens shown as a bottom sheet: the sheet's content is inflated from a layout and
 * kept as {@link #rootView}.
 */
public class BaseFragment extends BottomSheetDialogFragment {

    @Nullable
    public View rootView;

    /** Inflates {@code layoutRes} into the sheet (not attached to {@code container}) and keeps it. */
    public View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState, @LayoutRes int layoutRes) {
        // attachToRoot is false because the fragment adds the returned view itself.
        // savedInstanceState is not used.
        rootView = inflater.inflate(layoutRes, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the fragment holds no reference to a destroyed view; lookups
        // through rootView then find null.
        rootView = null;
    }
}
