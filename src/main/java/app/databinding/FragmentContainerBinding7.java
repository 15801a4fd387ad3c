/*
 * Declares an abstract binding that holds one FragmentContainerView, which subclasses pass in
 * through the constructor together with the local field count for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding7 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding7(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainerView;
    }
}
