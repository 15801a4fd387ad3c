/*
 * Shows one filter chip whose title comes from the filter and whose selected look follows the
 * filter's selectedLive, which the binding observes. setFilter or invalidateAll marks bits and
 * schedules a pass. A LiveData change reaches onFieldChange, which sets bit 1 and returns true so
 * the library schedules a pass. Each pass re-reads the filter and re-registers its LiveData, so
 * replacing the filter moves the observation to the new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_series_list_filter_item: a chip of the fixed filter lists showing the
 * filter's title, marked as selected (activated) while the filter's selectedLive is true.
 */
public class DallatixSeriesListFilterItemBinding extends DallatixSeriesFilterItemBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slot 0 is the root container, and slots 1 and 2 are the image and
        // title found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    // 1: filter.selectedLive changed, 2: filter set, 4: full rebind.
    public long mDirtyFlags = -1;

    public DallatixSeriesListFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesListFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one observable slot, slot 0, which selectedLive uses.
        super(bindingComponent, root, 1, (RoundCornerImageView) bindings[1], (LinearLayoutCompat) bindings[0],
                (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.filter == variableId) {
            setFilter((DallatixSeriesFilterModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable DallatixSeriesFilterModel filter) {
        this.mFilter = filter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedLive registered in executeBindings; no other local field is
        // observed here.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DallatixSeriesFilterModel filter = mFilter;
        boolean selected = false;
        // Re-registering the same LiveData keeps the existing observation. A null filter or a null
        // getValue() gives selected false, because safeUnbox turns null into false.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<Boolean> selectedLive = filter != null ? filter.getSelectedLive() : null;
            updateLiveDataRegistration(0, selectedLive);
            selected = safeUnbox(selectedLive != null ? selectedLive.getValue() : null);
        }
        // The title is rebuilt only when a filter is set or on a full rebind. A selection change
        // alone leaves the flags at 1, and 1 & 6 is 0, so only the activated and selected states
        // below are rewritten.
        if ((dirtyFlags & 6L) != 0) {
            title.setText(filter != null ? filter.getTitle(getRoot().getContext()) : null);
        }
        if ((dirtyFlags & 7L) != 0) {
            container.setActivated(selected);
            title.setSelected(selected);
        }
    }
}
