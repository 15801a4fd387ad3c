/*
 * Holds the single FragmentContainerView of a container layout so callers can host fragments in
 * it; it declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    // views
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
