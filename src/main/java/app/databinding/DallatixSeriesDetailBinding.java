/*
 * Binds a layout whose root frame holds one fragment container, with no variables or observed
 * fields. The three-argument constructor maps two view slots, passes the container to the
 * superclass and schedules one rebind that merely clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class DallatixSeriesDetailBinding extends FragmentContainerBinding6 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.FrameLayout containerFrame;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The fragment container is found by this ID and placed in slot 1; the root frame takes
        // slot 0.
        sViewsWithIds.put(R.id.dallatix_series_detail_fragment, 1);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces that with 0x1.
     */
    public long mDirtyFlags = -1;

    public DallatixSeriesDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 1 becomes the superclass's container view.
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
        this.containerFrame = (android.widget.FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        setRootTag(root);
        // Leaves the single 0x1 bit set, so hasPendingBindings is true until executeBindings runs
        // once.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
