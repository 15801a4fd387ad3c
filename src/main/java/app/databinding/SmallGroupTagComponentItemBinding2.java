/*
 * Binds a tag model into one chip: its name goes into the label and its showIcon flag sets the
 * icon's visibility. setItem raises bit 0x1 and invalidateAll raises bit 0x2. executeBindings
 * takes and clears the flags under the lock and refreshes both views when either bit is set. No
 * observables are tracked, so later changes inside an already bound model reach the views only
 * through another setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import s8.SmallGroupTagModel;

/**
 * Concrete binding for small_group_tag_component_item: the item's name in the label and the group
 * icon shown or gone as the item says.
 */
public class SmallGroupTagComponentItemBinding2 extends SmallGroupTagComponentItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (rootLayout); the icon and the label take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.small_group_tag_icon, 1);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.small_group_tag_label, 2);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public SmallGroupTagComponentItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SmallGroupTagComponentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The root, icon and label are passed in slot order 0, 1 and 2.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0],
                (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SmallGroupTagModel item) {
        this.mItem = item;
        synchronized (this) {
            // Only the item bit is raised; unlike some sibling bindings, no property change is
            // notified.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored, so any tag model is taken; anything else, including null,
        // returns false.
        if (variable instanceof SmallGroupTagModel) {
            setItem((SmallGroupTagModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmallGroupTagModel item = mItem;
        // The mask 0x3 covers both setItem (0x1) and a full rebind (0x2), so either bit refreshes
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears the label text.
            labelText.setText(item == null ? null : item.getName());
            // The icon shows only for a non-null item whose showIcon is true. For example, a null
            // item or showIcon false gives GONE.
            iconView.setVisibility(item != null && item.getShowIcon() ? View.VISIBLE : View.GONE);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
