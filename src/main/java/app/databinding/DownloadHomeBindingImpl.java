/*
 * Binds a layout whose only mapped child is a FragmentContainerView under a ConstraintLayout root,
 * and exposes that container through FragmentContainerBinding3. The layout declares no variables.
 * The constructors map the root into a two-slot view array, assign the slots, tag the root and
 * mark the binding dirty. executeBindings then only clears the dirty flag, because there are no
 * expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.xmission.R;

public class DownloadHomeBindingImpl extends FragmentContainerBinding3 {
    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The view with this id is stored in slot 1 of the bindings array; slot 0 holds the root.
        viewIds.put(R.id.download_home_fragment, 1);
    }

    public final ConstraintLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending. The constructor's invalidateAll replaces the
     * initial -1 with 1.
     */
    public long dirtyFlags = -1;

    public DownloadHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the fragment container at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public DownloadHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag on the root once it has been resolved into its slot.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the next rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this returns false only after executeBindings
            // has reset the flag to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the dirty state is reset, under the same lock that
            // invalidateAll uses.
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
