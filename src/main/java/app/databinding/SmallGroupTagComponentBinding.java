/*
 * Gives typed access to the title and the horizontal RecyclerView of small_group_tag_component,
 * with no expressions to evaluate. The constructor maps three slots, stores the two views found by
 * id and schedules one pass, which only clears the dirty flag. The contents of both views are left
 * to whoever holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;

/**
 * Binding for small_group_tag_component: the strip's title and the horizontal list of tags. It
 * has no variables; SmallGroupTagComponent fills the list itself.
 */
public class SmallGroupTagComponentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the title and the list take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.small_group_exclusive_component_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final TextView smallGroupExclusiveComponentTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All ones until the constructor's invalidateAll sets 0x1, which executeBindings then clears.
     */
    private long mDirtyFlags = -1;

    public SmallGroupTagComponentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title and list, found by id with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SmallGroupTagComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has no work.
        super(bindingComponent, root, 0);
        this.smallGroupExclusiveComponentTitle = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SmallGroupTagComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding that the default component creates for it.
        // When attachToRoot is true, the view is added to root.
        return ViewDataBinding.<SmallGroupTagComponentBinding>inflateInternal(inflater,
                R.layout.small_group_tag_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound selectively.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
