/*
 * Holds the views of the live home screen and its four included layouts: single channel card,
 * empty, error and loading. The layout has no variables or expressions, so this binding only fans
 * calls out. Invalidation, pending checks, the lifecycle owner and executeBindings are passed on
 * to each included binding, and this binding's own dirty flag only marks that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;
import databinding.LiveHomeBinding;

/**
 * Binds live_home_fragment. Slot 0 is the root frame (including the error and loading layouts at
 * 4 and 5), slot 1 the content column (including the channel card at 2 and the empty layout at
 * 3); 6 to 9 are the views found by id. No expressions: the included bindings are flushed with it.
 */
public class LiveHomeFragmentBinding extends LiveHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots in all; each include is registered under the parent slot whose view contains
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"view_error", "view_load"}
                , new int[]{4, 5}
                , new int[]{R.layout.view_error, R.layout.view_load});
        sIncludes.setIncludes(1
                , new String[]{"live_home_channel_item", "view_empty"}
                , new int[]{2, 3}
                , new int[]{R.layout.live_home_channel_item, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewContent, 6);
        sViewsWithIds.put(R.id.rcvChannels, 7);
        sViewsWithIds.put(R.id.txtNextTransmissionsLabel, 8);
        sViewsWithIds.put(R.id.rcvTransmissions, 9);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans the inflated view tree into 10 slots using the include and id tables.
     */
    public LiveHomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LiveHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views and includes in its own order; the slot numbers here must
        // match the include and id tables above.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[6]
                , (LiveHomeChannelItemBinding) bindings[2]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[9]
                , (EmptyStateBinding) bindings[3]
                , (ErrorStateBindingBase) bindings[4]
                , (LoadingProgressBinding) bindings[5]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // All four are registered as contained so their rebinds are scheduled through this
        // binding. This must follow the super call, which receives them.
        setContainedBinding(this.viewSingleChannel);
        setContainedBinding(this.viewEmpty);
        setContainedBinding(this.viewError);
        setContainedBinding(this.viewLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewSingleChannel.setLifecycleOwner(lifecycleOwner);
        viewEmpty.setLifecycleOwner(lifecycleOwner);
        viewError.setLifecycleOwner(lifecycleOwner);
        viewLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read, since this binding has nothing of its own to
            // bind.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewSingleChannel);
        ViewDataBinding.executeBindingsOn(viewEmpty);
        ViewDataBinding.executeBindingsOn(viewError);
        ViewDataBinding.executeBindingsOn(viewLoading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first included binding with pending work.
        return viewSingleChannel.hasPendingBindings() || viewEmpty.hasPendingBindings()
                || viewError.hasPendingBindings() || viewLoading.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        viewSingleChannel.invalidateAll();
        viewEmpty.invalidateAll();
        viewError.invalidateAll();
        viewLoading.invalidateAll();
        requestRebind();
    }
}
