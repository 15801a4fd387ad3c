/*
 * Binds a layout made of an app bar holding a toolbar. The layout declares no variables and
 * observes no data, so the class only finds its two views and keeps the usual dirty-flag
 * bookkeeping. The two-argument constructor collects the views into an array and hands it to the
 * three-argument one. That constructor passes the toolbar up to the superclass and keeps the app
 * bar here, and executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarBinding2 extends ToolbarBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is looked up by view id, landing at index 1; the app bar read from
        // index 0 is not in this table.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public final AppBarLayout appBar;
    public long mDirtyFlags = -1L;

    public AppBarBinding2(DataBindingComponent bf, View root) {
        this(bf, root, mapBindings(bf, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int position) {
        return false;
    }

    public AppBarBinding2(DataBindingComponent bf, View root, Object[] bindings) {
        super(bf, root, 0, (Toolbar) bindings[1]);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so a pending rebind simply means mDirtyFlags is non-zero.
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
