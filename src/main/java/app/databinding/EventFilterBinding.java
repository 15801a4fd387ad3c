/*
 * Shows an event filter's name in a label. The name is resolved through the filter with the root
 * view's context whenever the filter is set or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.pages.filter.EventFilter;
import br.com.velrerix.xmission.R;

public class EventFilterBinding extends EventListFilterItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close image view is found by id and placed at index 2 of the three-entry array; no
        // binding writes to it.
        sViewsWithIds.put(R.id.event_list_filter_selectable_close_image_view, 2);
    }

    /**
     * Bit 0 follows setEventFilter and bit 1 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public EventFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public EventFilterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable slots: changes inside the filter object are not seen until setEventFilter
        // is called again.
        super(bindingComponent, root, 0
                // views
                , (RoundCornerImageView) bindings[2], (LinearLayoutCompat) bindings[0], (TextView) bindings[1]
        );

        filterContainer.setTag(null);
        filterLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final EventFilter eventFilter = this.mEventFilter;
        String filterName = null;
        // Mask 3 covers bit 0 from setEventFilter and bit 1 from invalidateAll.
        long filterFlags = dirtyFlags & 3L;

        // With a null filter the name stays null, and the label text is set to null.
        if (filterFlags != 0L && eventFilter != null) {
            filterName = eventFilter.resolveName(getRoot().getContext());
        }

        if (filterFlags != 0L) {
            TextViewBindingAdapter.setText(this.filterLabel, filterName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes the first pass, started from the constructor, write the label even
            // before any filter is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setEventFilter(EventFilter eventFilter) {
        this.mEventFilter = eventFilter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the eventFilter variable id is accepted; any other id returns false.
        if (br.com.velrerix.xmission.BR.eventFilter == variableId) {
            setEventFilter((EventFilter) variable);
            return true;
        }
        return false;
    }
}
