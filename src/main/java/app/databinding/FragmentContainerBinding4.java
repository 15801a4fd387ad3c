/*
 * Holds a single FragmentContainerView into which a fragment can be placed, and declares no
 * bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    public FragmentContainerBinding4(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull FragmentContainerView container) {
        super(bindingComponent, root, localFieldCount);


        this.container = container;
    }

}
