/*
 * Binds a layout that holds a fragment container and a bottom navigation view, with no variables
 * and no binding expressions. It only maps the two child views and the root, and keeps a single
 * pending-bind bit that invalidateAll() sets and executeBindings() clears, so hasPendingBindings()
 * reports true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class HomeBinding extends MainNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both child views are found by id, in slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fragment_container, 1);
        sViewsWithIds.put(R.id.home_navigation_menu, 2);
    }

    /**
     * The CoordinatorLayout in slot 0, kept here because the superclass takes only the two child
     * views.
     */
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags = -1;

    /**
     * Asks for 3 slots: the root plus the two views listed in sViewsWithIds.
     */
    public HomeBinding(DataBindingComponent bindingComponent,
                       View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));}

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no observer is ever registered and onFieldChange() is never
        // needed.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]);


        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 has no view to update; it only keeps hasPendingBindings() true until
            // executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
