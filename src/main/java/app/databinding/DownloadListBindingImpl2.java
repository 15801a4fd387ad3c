/*
 * Binds a layout whose root is a CoordinatorLayout holding a LinearLayout container and a
 * PowerfulRecyclerView, with no variables or expressions to evaluate. Construction maps the three
 * views into an array, passes the two inner ones to the parent class and keeps the root here.
 * invalidateAll then marks one dirty bit, and the next executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.xmission.R;

public class DownloadListBindingImpl2 extends DownloadListBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; slot 0 is the root, so the
        // container lands in slot 1 and the recycler in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_list_main_container, 1);
        sViewsWithIds.put(R.id.download_list_rcv_downloads, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootView;
    public long dirtyFlags = -1L;

    public DownloadListBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 given to mapBindings is the array size and must cover the highest slot, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DownloadListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (PowerfulRecyclerView) bindings[2]);
        this.rootView = (CoordinatorLayout) bindings[0];
        // The root has no id in the map, so mapBindings found it by its binding tag; clearing the
        // tag here leaves the view with no tag.
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return true;
    }
}
