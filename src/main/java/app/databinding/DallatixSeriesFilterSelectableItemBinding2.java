/*
 * Shows one selectable filter: the title in two text views, and one of two layouts chosen by the
 * filter's selected LiveData. setFilter marks bit 2, a change in the observed LiveData arrives
 * through onFieldChange and marks bit 1, and invalidateAll marks bit 4. executeBindings registers
 * the current filter's selectedLive as observed field 0, unboxes its value and toggles the two
 * layouts' visibility. The title is fetched again only on a filter change or a full rebind.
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
 * Binding for dallatix_series_filter_selectable_item: the chip shows the filter's title and
 * switches between its unselected and selected layouts as the filter's selectedLive changes.
 */
public class DallatixSeriesFilterSelectableItemBinding2 extends DallatixSeriesFilterSelectableItemBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five id'd views take slots 1 to 5, and the FrameLayout root takes slot 0.
        sViewsWithIds.put(R.id.unselected_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.selected_layout, 4);
        sViewsWithIds.put(R.id.count_text, 5);
    }

    private final android.widget.FrameLayout mboundView0;

    // 1: filter.selectedLive changed, 2: filter set, 4: full rebind.
    public long mDirtyFlags = -1;

    public DallatixSeriesFilterSelectableItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DallatixSeriesFilterSelectableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves one observed field, slot 0, which executeBindings fills
        // with selectedLive.
        super(bindingComponent, root, 1, (RoundCornerImageView) bindings[2], (LinearLayoutCompat) bindings[4],
                (LinearLayoutCompat) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // The root's inflation tag is cleared before setRootTag links the root view to this
        // binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // The filter is stored before the flag is raised, so the scheduled pass reads the new
        // filter and re-registers its LiveData.
        this.mFilter = filter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notification for observed field 0 is handled. It is recorded as bit 1, and
        // returning true makes the framework request a rebind.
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
        String title = null;
        // Mask 7 matches any cause. The LiveData is registered again each time, so a new filter's
        // selectedLive replaces the old observation and a null filter removes it.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<Boolean> selectedLive = filter != null ? filter.getSelectedLive() : null;
            updateLiveDataRegistration(0, selectedLive);
            Boolean selectedValue = selectedLive != null ? selectedLive.getValue() : null;
            // safeUnbox turns a missing value into false, so a filter whose LiveData holds nothing
            // shows the unselected layout.
            selected = safeUnbox(selectedValue);
            // Mask 6 limits the title lookup to a new filter or a full rebind. A selection change
            // alone (bit 1) skips it, and the text block below does not run either.
            if (filter != null && (dirtyFlags & 6L) != 0) {
                title = filter.getTitle(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            titleText.setText(title);
            countText.setText(title);
        }
        if ((dirtyFlags & 7L) != 0) {
            // Exactly one of the two layouts is visible. For example, selected true shows the
            // selected layout and removes the unselected one from layout.
            selectedLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
            unselectedLayout.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
    }
}
