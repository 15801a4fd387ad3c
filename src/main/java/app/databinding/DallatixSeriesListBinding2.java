/*
 * Binds a list screen whose constraint-layout root includes one list-item layout and three loading
 * views (container, progress bar, text). Changes of the included binding arrive through
 * onFieldChange as local field 0 and set bit 0x01, while invalidateAll sets bit 0x4, the only bit
 * executeBindings acts on, which attaches retryClickListener to the root. Each pass then runs the
 * included binding's own bindings, and hasPendingBindings also asks that child. A click on the
 * root goes through PositionClickListener to onPositionClick, which calls onRetryClick on the
 * superclass's model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.RetryClickListener;
import br.com.velrerix.xmission.R;

import app.binding.click.PositionClickListener;

/**
 * Binds the dallatix series list: an included list item and a root click that retries loading.
 */
public class DallatixSeriesListBinding2 extends DallatixSeriesListBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 5 slots. The root (slot 0) includes the dallatix list item at slot 1, and slots 2 to 4 are
        // the loading views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{
                        "dallatix_list_item"
                },
                new int[]{
                        1
                },
                new int[]{
                        R.layout.dallatix_list_item
                }
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_container_load, 2);
        sViewsWithIds.put(R.id.pgb_load, 3);
        sViewsWithIds.put(R.id.txt_load, 4);
    }

    public long mDirtyFlags = -1;
    /**
     * Routes root clicks to onPositionClick with position 1; created once in the constructor
     * before the first invalidation.
     */
    public final View.OnClickListener retryClickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DallatixSeriesListBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesListBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field (id 0, the included item). Slots 3, 4 and 2 are the progress
        // bar, text and container; slot 1 is the included item binding.
        super(component, root, 1
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (DallatixListItemBinding2) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the item binding so its rebind requests are routed through this binding.
        setContainedBinding(this.seriesItemBinding);
        setRootTag(root);
        // listeners
        retryClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDallatixListItem((DallatixListItemBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included item observes any LiveData with the same lifecycle
        // as this screen.
        seriesItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeDallatixListItem(DallatixListItemBinding2 localFieldObject, int fieldId) {
        // Field id 0 is a change of the whole included binding; other ids return false, so no
        // rebind is requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        boolean modelNotNull = false;
        RetryClickListener model = null;
        model = mDallatixSeriesListModel;
        modelNotNull = (model) != null;
        if (modelNotNull) {
            model.onRetryClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass after
        // construction or after a full invalidation, e.g. flags 0x4 & 0x4 = 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.retryClickListener);
        }
        // Runs the child's pending bindings in the same pass so the item is up to date with this
        // layout.
        ViewDataBinding.executeBindingsOn(seriesItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the next pass rebinds it in full.
        seriesItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The load view declares no variables.
        return false;
    }
}
