/*
 * Binds a layout made of a constraint layout holding a ViewPager2. It has no variables and no
 * observed data, so it only finds its two views and keeps the dirty flag that the binding
 * framework checks before rebinding. The pager goes to the superclass, and the outer layout is
 * kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.velrerix.xmission.R;

public class PagerBinding extends EventTicketDetailViewPagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the pager is looked up by id, at index 1; the layout at index 0 is not in this
        // table.
        sViewsWithIds.put(R.id.pager, 1);
    }

    public final ConstraintLayout pagerLayout;
    public long mDirtyFlags = -1L;

    public PagerBinding(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int position) {
        return false;
    }

    public PagerBinding(DataBindingComponent bf, View root, Object[] bindings) {
        super(bf, root, 0, (ViewPager2) bindings[1]);
        this.pagerLayout = (ConstraintLayout) bindings[0];
        this.pagerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and is set only here, so after the first executeBindings
            // nothing is ever pending again.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, as no view value depends on data.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
