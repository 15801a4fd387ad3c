/*
 * Binds one schedule entry to three text lines inside a LinearLayout. setItem, reached directly or
 * through setVariable, stores a ScheduleItemModel, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the title, the label and the formatted date from the item and writes
 * them to the title, location and time views. A null item blanks all three lines, and
 * invalidateAll forces the same pass through bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.ScheduleItemModel;

public class EventInfoBindingImpl extends EventInfoBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView location;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView title;

    public long dirtyFlags = -1L;

    public EventInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public EventInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // None of the views is passed to the parent; this class keeps its own final references,
        // assigned from slots 0 to 3 below.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.location = (AppCompatTextView) bindings[1];
        this.location.setTag(null);
        this.time = (AppCompatTextView) bindings[2];
        this.time.setTag(null);
        this.title = (AppCompatTextView) bindings[3];
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch is by type, not by variableId, so any id paired with a ScheduleItemModel is
        // accepted. A null value fails instanceof and returns false, so the item cannot be cleared
        // through this path.
        if (variable instanceof ScheduleItemModel) {
            setItem((ScheduleItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    public void setItem(@Nullable ScheduleItemModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(br.com.velrerix.xmission.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ScheduleItemModel item;
        boolean itemNotNull;
        String itemTitle;
        String itemTime;
        String itemLocation;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setItem that arrives during
            // this pass raises its bit again and the change is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;
        // Values are gathered first and written in a second block under the same mask, so the
        // three setText calls get values read from one item reference.
        if ((dirtyFlags & 0x3) != 0) {
            itemNotNull = item != null;
            if (itemNotNull) {
                itemTitle = item.getTitle();
                // The item has no place of its own: the third line shows its description (or
                // title); the hours are formatted with the root view's context.
                itemLocation = item.getLabel();
                itemTime = item.getFormattedDate(getRoot().getContext());
            } else {
                itemTitle = null;
                itemLocation = null;
                itemTime = null;
            }
        } else {
            itemTitle = null;
            itemLocation = null;
            itemTime = null;
        }
        if ((dirtyFlags & 0x3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, itemLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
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
            // 0x2 is the full-rebind bit checked by the 0x3 masks in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
