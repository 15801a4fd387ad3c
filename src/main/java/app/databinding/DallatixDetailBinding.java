/*
 * Binds a layout whose root frame holds a fragment container, so the binding only has to track one
 * dirty flag. The two-argument constructor maps the view tree into a two-slot array, with the root
 * at slot 0 and the container placed at slot 1 through sViewsWithIds. It passes that array to the
 * array constructor, which calls invalidateAll, so executeBindings runs once and clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for the dallatix detail host layout: a root frame holding one fragment container and no
 * variables.
 */
public class DallatixDetailBinding
        extends FragmentContainerBinding6 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // views
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll replaces
     * it with the single bit 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dallatix_detail_fragment, 1);
    }

    public DallatixDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    public DallatixDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[0];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a count of 0 local observable fields, so no change is ever
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
